package app.di;

import com.tools.magiceffects.voicechanger.ui.component.voice_effect.background.BackgroundFragment_GeneratedInjector;
import com.tools.magiceffects.voicechanger.ui.component.voice_effect.effect.EffectFragment_GeneratedInjector;
import generated.GeneratedComponent;
import app.viewmodel.HiltViewModelProvider;

/**
 * Groups the fragment injector and view model interfaces implemented by the fragment component.
 */
public abstract class FragmentBase implements BackgroundFragment_GeneratedInjector, EffectFragment_GeneratedInjector, HiltViewModelProvider.ViewModelComponentBuilder, GeneratedComponent {
}

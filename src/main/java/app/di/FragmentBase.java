/*
 * Declares the abstract fragment-level component type, joining Hilt's FragmentComponent with the
 * injector interfaces of the two fragment classes and the fragment view-model-factory entry point.
 */
package app.di;

import com.tools.magiceffects.voicechanger.ui.component.voice_effect.background.BackgroundFragment_GeneratedInjector;
import com.tools.magiceffects.voicechanger.ui.component.voice_effect.effect.EffectFragment_GeneratedInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentBase implements dagger.hilt.android.components.FragmentComponent, BackgroundFragment_GeneratedInjector, EffectFragment_GeneratedInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}

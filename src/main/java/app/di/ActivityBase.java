package app.di;

import activitybind.ActivityBindInjector;
import com.tools.magiceffects.voicechanger.ui.component.voice_effect.VoiceEffectActivity_GeneratedInjector;
import fragmentbind.FragmentBindInjector;
import generated.GeneratedComponent;
import injector.Injector;
import openfile.ComponentInjector;
import providerbind.ProviderBindInjector;
import app.viewmodel.HiltViewModelProvider;

/**
 * Gathers the activity-level injector and entry-point interfaces, so one component object can be
 * cast to any of them.
 */
public abstract class ActivityBase implements ActivityBindInjector, FragmentBindInjector, Injector, ComponentInjector, ProviderBindInjector, VoiceEffectActivity_GeneratedInjector, HiltViewModelProvider.ViewModelEntryPoint, dagger.hilt.android.internal.managers.f_2.a_2, GeneratedComponent {
}

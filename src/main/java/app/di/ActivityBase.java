/*
 * Declares the abstract activity-level component type by gathering Hilt's ActivityComponent with
 * the injector and entry-point interfaces for activities, fragments, receivers and providers, so a
 * concrete subclass must supply all of their methods.
 */
package app.di;

import activitybind.ActivityBindInjector;
import com.tools.magiceffects.voicechanger.ui.component.voice_effect.VoiceEffectActivity_GeneratedInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import fragmentbind.FragmentBindInjector;
import injector.ReceiverBindInjector;
import openfile.ComponentInjector;
import providerbind.ProviderBindInjector;

/**
 * VoiceEffectActivityComponent extends this type and supplies the method bodies.
 */
public abstract class ActivityBase implements ActivityComponent, ActivityBindInjector, FragmentBindInjector, ReceiverBindInjector, ComponentInjector, ProviderBindInjector, VoiceEffectActivity_GeneratedInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}

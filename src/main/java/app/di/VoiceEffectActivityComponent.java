/*
 * Implements the activity-level component built by ActivityRetainedComponent's builder. It holds
 * the singleton and retained components it was built with and creates fragment-component builders
 * around itself. It also assembles the view-model factory factory from a set of view-model keys
 * and a new ComponentBindings builder, and fragment components forward to it for that factory.
 */
package app.di;

import com.google.common.collect.ImmutableSet;
import com.tools.magiceffects.voicechanger.ui.component.voice_effect.VoiceEffectActivity;
import com.tools.magiceffects.voicechanger.ui.component.voice_effect.background.BackgroundViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tools.magiceffects.voicechanger.ui.component.voice_effect.effect.EffectViewModel_HiltModules_KeyModule_ProvideFactory;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class VoiceEffectActivityComponent extends ActivityBase {
  public final ActivityRetainedComponent activityRetainedComponent;
  public final SingletonComponent singletonComponent;
  /**
   * Self-reference passed to each ActivityComponentHolder so that fragment components reach this
   * activity component.
   */
  public final VoiceEffectActivityComponent activityComponent = this;

  public VoiceEffectActivityComponent(
      SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    return;
  }

  @Override
  public void injectVoiceEffectActivity(VoiceEffectActivity activity) {
    return;
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // A new builder on each call, though every one wraps this same activity component.
    return new ActivityComponentHolder(singletonComponent, activityRetainedComponent, activityComponent);
  }

  @Override
  public void onBindActivity() {
    return;
  }

  @Override
  public void onBindFragment() {
    return;
  }

  @Override
  public void inject() {
    return;
  }

  @Override
  public void onBindReceiver() {
    return;
  }

  @Override
  public void onBindProvider() {
    return;
  }

  /**
   * Builds a new InternalFactoryFactory on every call; the key set names the view models to create
   * from the Hilt map, and the ComponentBindings builder creates the ViewModelFactories that
   * serves them.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // The first two entries come from generated key-module factories and the other three are
    // written out as class names; each must also be a key in
    // ViewModelFactories.getHiltViewModelMap, which is where those classes are created.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        ImmutableSet.of(BackgroundViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EffectViewModel_HiltModules_KeyModule_ProvideFactory.provide(), "com.tools.magiceffects.voicechanger.ui.component.my_file.MyFileViewModel", "com.tools.magiceffects.voicechanger.ui.component.open_file.OpenFileViewModel", "com.tools.magiceffects.voicechanger.ui.component.splash.SplashViewModel"),
        new ComponentBindings(singletonComponent, activityRetainedComponent));
  }
}

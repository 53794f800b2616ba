/*
 * Implements the fragment-level component built by ActivityComponentHolder. It keeps its parent
 * activity component and forwards view-model factory requests to it, so fragments and their
 * activity use the same Hilt view-model keys.
 */
package app.di;

import com.tools.magiceffects.voicechanger.ui.component.voice_effect.background.BackgroundFragment;
import com.tools.magiceffects.voicechanger.ui.component.voice_effect.effect.EffectFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponent extends FragmentBase {
  public final VoiceEffectActivityComponent activityComponent;

  public FragmentComponent(VoiceEffectActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
    return;
  }

  @Override
  public void injectBackgroundFragment(BackgroundFragment fragment) {
    return;
  }

  @Override
  public void injectEffectFragment(EffectFragment fragment) {
    return;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegation builds a new factory factory on each call, because the activity component does
    // not cache one.
    return activityComponent.getHiltInternalFactoryFactory();
  }
}

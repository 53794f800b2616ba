/*
 * Serves as the fragment-component builder that VoiceEffectActivityComponent hands out: it keeps
 * the activity component and wraps it in a new FragmentComponent on each build.
 */
package app.di;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds the fragment component around the activity component; fragmentComponentBuilder returns it.
 */
public final class ActivityComponentHolder implements FragmentComponentBuilder {
  /**
   * Shared by every FragmentComponent this builder creates, so those fragments reach view-model
   * factories through it.
   */
  public final VoiceEffectActivityComponent activityComponent;

  public ActivityComponentHolder(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, VoiceEffectActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
    return;
  }

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    return this;
  }

  @Override
  public FragmentComponent build() {
    // Each call returns a fresh FragmentComponent and none is cached.
    return new FragmentComponent(activityComponent);
  }
}

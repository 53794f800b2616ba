package app.di;

/**
 * Holds the activity component returned by getActivityComponent.
 */
public final class ActivityComponentHolder {
  public final VoiceEffectActivityComponent activityComponent;

  public ActivityComponentHolder(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, VoiceEffectActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
    return;
  }
}

/*
 * Implements the view-model component: it holds one switching provider per view model and exposes
 * them to Hilt, keyed by fully qualified class name. AssistedSavedStateFactory looks a class name
 * up in that map and calls get, which constructs a fresh view model each time. The numeric id
 * given to each provider in the constructor selects the branch in SwitchingProvider.get, so the
 * two must stay in step.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.tools.magiceffects.voicechanger.ui.component.my_file.MyFileViewModel;
import com.tools.magiceffects.voicechanger.ui.component.open_file.OpenFileViewModel;
import com.tools.magiceffects.voicechanger.ui.component.splash.SplashViewModel;
import com.tools.magiceffects.voicechanger.ui.component.voice_effect.background.BackgroundViewModel;
import com.tools.magiceffects.voicechanger.ui.component.voice_effect.effect.EffectViewModel;
import java.util.Map;
import javax.inject.Provider;

public final class ViewModelFactories extends ViewModelBase {
  public SwitchingProvider backgroundViewModelProvider;
  public SwitchingProvider effectViewModelProvider;
  public SwitchingProvider myFileViewModelProvider;
  public SwitchingProvider openFileViewModelProvider;
  public SwitchingProvider splashViewModelProvider;

  /**
   * Ids 0 to 4 must match the cases in SwitchingProvider.get; the two component arguments are not
   * stored.
   */
  public ViewModelFactories(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
    this.backgroundViewModelProvider = new SwitchingProvider<>(0);
    this.effectViewModelProvider = new SwitchingProvider<>(1);
    this.myFileViewModelProvider = new SwitchingProvider<>(2);
    this.openFileViewModelProvider = new SwitchingProvider<>(3);
    this.splashViewModelProvider = new SwitchingProvider<>(4);
    return;
  }

  /**
   * Each key is in the Class.getName() form that AssistedSavedStateFactory uses for lookup, and a
   * class that is not listed gets null from the map.
   */
  @Override
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // Keys and providers alternate, name then provider.
    return ImmutableMap.<String, Provider<ViewModel>>of("com.tools.magiceffects.voicechanger.ui.component.voice_effect.background.BackgroundViewModel", this.backgroundViewModelProvider, "com.tools.magiceffects.voicechanger.ui.component.voice_effect.effect.EffectViewModel", this.effectViewModelProvider, "com.tools.magiceffects.voicechanger.ui.component.my_file.MyFileViewModel", this.myFileViewModelProvider, "com.tools.magiceffects.voicechanger.ui.component.open_file.OpenFileViewModel", this.openFileViewModelProvider, "com.tools.magiceffects.voicechanger.ui.component.splash.SplashViewModel", this.splashViewModelProvider);
  }

  /**
   * One provider class serves all five view models and picks the constructor by id instead of
   * using a class per view model.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Fixed at construction; only 0 to 4 reach a constructor.
     */
    public final int id;

    public SwitchingProvider(int id) {
      this.id = id;
      return;
    }

    @Override
    public T get() {
      T viewModel;
      // Example: a provider built with id 1 constructs an EffectViewModel, and nothing is cached,
      // so two get calls return two separate objects.
      switch(this.id) {
          case 0: {
              viewModel = (T) new BackgroundViewModel();
              break;
          }
          case 1: {
              viewModel = (T) new EffectViewModel();
              break;
          }
          case 2: {
              viewModel = (T) new MyFileViewModel();
              break;
          }
          case 3: {
              viewModel = (T) new OpenFileViewModel();
              break;
          }
          case 4: {
              viewModel = (T) new SplashViewModel();
              break;
          }
          default: {
              // Any id outside 0 to 4 throws an AssertionError carrying that id instead of
              // returning null.
              throw new AssertionError(this.id);
          }
      }
      return viewModel;
    }
  }
}

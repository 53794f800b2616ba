/*
 * Declares the single call that injects a BackgroundFragment instance given as its argument.
 */
package com.tools.magiceffects.voicechanger.ui.component.voice_effect.background;

/**
 * Injector for BackgroundFragment, implemented by the fragment component.
 */
public interface BackgroundFragment_GeneratedInjector {
  void injectBackgroundFragment(BackgroundFragment fragment);
}

/*
 * Declares the single call that injects an EffectFragment instance given as its argument.
 */
package com.tools.magiceffects.voicechanger.ui.component.voice_effect.effect;

/**
 * Injector for EffectFragment, implemented by the fragment component.
 */
public interface EffectFragment_GeneratedInjector {
  void injectEffectFragment(EffectFragment fragment);
}

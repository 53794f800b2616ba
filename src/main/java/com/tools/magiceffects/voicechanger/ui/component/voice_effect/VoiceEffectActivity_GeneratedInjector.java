/*
 * Declares the single call that injects a VoiceEffectActivity instance given as its argument.
 */
package com.tools.magiceffects.voicechanger.ui.component.voice_effect;

/**
 * Injector for VoiceEffectActivity, implemented by the activity component.
 */
public interface VoiceEffectActivity_GeneratedInjector {
  void injectVoiceEffectActivity(VoiceEffectActivity activity);
}

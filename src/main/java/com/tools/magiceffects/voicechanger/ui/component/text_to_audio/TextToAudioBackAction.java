/*
 * No-argument callback that sends the text-to-audio screen back through its onBackPressed. It
 * returns Unit because a Kotlin Function0 must return a value.
 */
package com.tools.magiceffects.voicechanger.ui.component.text_to_audio;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class TextToAudioBackAction extends Lambda implements Function0 {

    public final TextToAudioActivity activity;

    public TextToAudioBackAction(TextToAudioActivity textToAudioActivity) {
        super(0);
        this.activity = textToAudioActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.onBackPressed();
        return Unit.INSTANCE;
    }
}

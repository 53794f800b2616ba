package com.tools.magiceffects.voicechanger.ui.component.text_to_audio;

import android.speech.tts.UtteranceProgressListener;
import android.widget.Toast;

import com.tools.magiceffects.voicechanger.R;
import com.tools.magiceffects.voicechanger.ui.component.voice_effect.VoiceEffectActivity;

import java.io.File;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/**
 * Handles synthesis of the file at audioPath: opens the voice effect screen on success and shows
 * an error otherwise. The engine calls back on its own thread, so the work is posted to the UI
 * thread.
 */
public final class TtsProgressListener extends UtteranceProgressListener {
    public final TextToAudioActivity activity;
    public final String audioPath;

    public TtsProgressListener(TextToAudioActivity activity, String audioPath) {
        this.audioPath = audioPath;
        this.activity = activity;
    }

    @Override
    public final void onDone(String utteranceId) {
        activity.runOnUiThread(() -> {
        File audioFile = new File(audioPath);
        // onDone can arrive without a file on disk. That case shows the same error as onError.
        if (audioFile.exists()) {
            activity.showActivity(VoiceEffectActivity.class, BundleKt.bundleOf(
                    new Pair<>("EXTRA_PATH_AUDIO", audioFile.getAbsolutePath())
            ), activity.resultLauncher);
        } else {
            Toast.makeText(activity, activity.getString(R.string.error_create_file_tts), Toast.LENGTH_SHORT).show();
        }
        // Loading is hidden on every outcome, success or failure.
        activity.hideLoading();
        });
    }

    @Override
    public final void onError(String utteranceId) {
        activity.runOnUiThread(() -> {
        Toast.makeText(activity, activity.getString(R.string.error_create_file_tts), Toast.LENGTH_SHORT).show();
        activity.hideLoading();
        });
    }

    @Override
    public final void onStart(String utteranceId) {
    }
}

/*
 * No-argument callback that resets a recording only once at least 3 seconds have been recorded. It
 * stops recording, rewinds the loading animation, deletes the output file, restores the play icon
 * and zero timer, and marks the activity stopped. Shorter recordings get a toast instead.
 */
package com.tools.magiceffects.voicechanger.ui.component.record_and_change;

import util.AppUtils;
import kotlin.jvm.internal.Lambda;

import java.io.File;

import com.tools.magiceffects.voicechanger.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class RecordAndChangeResetAction extends Lambda implements Function0 {
 
    public final RecordAndChangeActivity activity;

    public RecordAndChangeResetAction(RecordAndChangeActivity recordAndChangeActivity) {
        super(0);
        this.activity = recordAndChangeActivity;
    }

    @Override
    public final Object invoke() {
        // For example, recordedSeconds of 2 shows the time_record message and leaves the
        // file, timer and state untouched.
        if (this.activity.recordedSeconds >= 3) {
            this.activity.stopRecording();
            this.activity.getMBinding().animLoading.cancelAnimation();
            this.activity.getMBinding().animLoading.setProgress(0f);
            String path = this.activity.outputFilePath;
            if (path != null) {
                new File(path).delete();
            }
            this.activity.getMBinding().ivPlayOrStop.setImageResource(R.drawable.ic_play_70);
            this.activity.getMBinding().tvTitle.setText("00:00:00");
            // These two fields are reset last. With recordedSeconds back at 0, a second reset
            // straight away falls into the toast branch until 3 more seconds are counted.
            this.activity.isStopped = true;
            this.activity.recordedSeconds = 0;
        } else {
            AppUtils.showToast(this.activity, this.activity.getString(R.string.time_record));
        }
        return Unit.INSTANCE;
    }
}

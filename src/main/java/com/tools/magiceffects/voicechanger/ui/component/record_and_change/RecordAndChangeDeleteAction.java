/*
 * No-argument callback that deletes the recording at the activity's outputFilePath, if one is set,
 * and then leaves the screen through onBackPressed.
 */
package com.tools.magiceffects.voicechanger.ui.component.record_and_change;

import kotlin.jvm.internal.Lambda;

import java.io.File;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class RecordAndChangeDeleteAction extends Lambda implements Function0 {

    public final RecordAndChangeActivity activity;

    public RecordAndChangeDeleteAction(RecordAndChangeActivity recordAndChangeActivity) {
      super(0);  
      this.activity = recordAndChangeActivity;
    }
    
    @Override
    public final Object invoke() {
        String path = this.activity.outputFilePath;
        if (path != null) {
            // The boolean result of delete is ignored, so a missing or undeletable file still
            // leads to the back navigation.
            new File(path).delete();
        }
        this.activity.onBackPressed();
        return Unit.INSTANCE;
    }
}

/*
 * Checks the record-and-change screen against the shadow media recorder, starting from the intent
 * the home screen sends. intentFromHome grants the microphone and media-audio permissions and
 * captures the launch intent; recordFor opens the screen with it, taps record and advances the
 * main looper, so the on-screen timer moves by fake seconds. The shadow recorder writes nothing,
 * so tests that check deletion create the output file themselves before exercising stop, close and
 * back around the three-second minimum.
 */
package com.tools.magiceffects.voicechanger.ui.component.record_and_change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;

import com.tools.magiceffects.voicechanger.R;
import com.tools.magiceffects.voicechanger.ui.component.main.MainActivity;
import com.tools.magiceffects.voicechanger.ui.component.voice_effect.VoiceEffectActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import ui.dialog.CancelAlertDialog;
import ui.dialog.DeleteAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RecordAndChangeTest {

    /** Home's record row, tapped with the permissions granted, gives the intent the app sends. */
    private static Intent intentFromHome() {
        // The grant is on the application, so the record screen later built from this intent holds
        // both permissions too.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An ACTION_UP event at 0,0 is dispatched to the row instead of performClick; the intent
        // returned is whatever Home started in response.
        main.getMBinding().lnRecordChange.dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the record screen from Home, taps record and lets the clock run for the given seconds. */
    private static RecordAndChangeActivity recordFor(int seconds) {
        RecordAndChangeActivity a = Robolectric.buildActivity(RecordAndChangeActivity.class, intentFromHome()).setup().get();
        a.getMBinding().ivPlayOrStop.performClick();
        idle(seconds);
        return a;
    }

    private static void idle(int seconds) {
        // Advances fake time on the main looper, running the timer callbacks due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String time(RecordAndChangeActivity a) {
        return a.getMBinding().tvTitle.getText().toString();
    }

    private static int icon(RecordAndChangeActivity a) {
        // The resource id the button's drawable was created from, used to tell the play icon
        // apart.
        return shadowOf(a.getMBinding().ivPlayOrStop.getDrawable()).getCreatedFromResId();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static File createRecording(RecordAndChangeActivity a) throws Exception {
        // The shadow recorder writes no file, so an empty one is made at the activity's output
        // path; assertTrue fails if a file is already there.
        File file = new File(a.outputFilePath);
        assertTrue(file.createNewFile());
        return file;
    }

    @Test
    public void recordsFromTheMicAndOpensTheEffectScreenWithTheRecording() {
        Intent intent = intentFromHome();
        assertEquals(RecordAndChangeActivity.class.getName(), intent.getComponent().getClassName());
        RecordAndChangeActivity a = Robolectric.buildActivity(RecordAndChangeActivity.class, intent).setup().get();
        // before and after bracket the tap, so the timestamp in the file name must fall between
        // them.
        long before = System.currentTimeMillis();
        a.getMBinding().ivPlayOrStop.performClick();
        long after = System.currentTimeMillis();

        String prefix = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                "MyVoiceRecord").getAbsolutePath() + "/Voice_effect";
        MediaRecorder recorder = a.getRecorder();
        ShadowMediaRecorder shadow = shadowOf(recorder);
        assertEquals(MediaRecorder.AudioSource.MIC, shadow.getAudioSource());
        String path = shadow.getOutputPath();
        assertTrue(path, path.startsWith(prefix) && path.endsWith(".3gp"));
        // Strips the prefix and the four characters of ".3gp", so "Voice_effect123.3gp" gives 123.
        long stamp = Long.parseLong(path.substring(prefix.length(), path.length() - 4));
        assertTrue(stamp >= before && stamp <= after);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
        idle(1);
        // The timer shows hours, minutes and seconds and ticks once per second of looper time.
        assertEquals("00:00:01", time(a));
        idle(1);
        assertEquals("00:00:02", time(a));
        // Brings the recording to four seconds, past the three-second minimum, so stop is
        // accepted.
        idle(2);

        a.getMBinding().ivPlayOrStop.performClick();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
        // The finished path is handed to the media scanner before the effect screen opens.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        Intent effect = shadowOf(a).getNextStartedActivity();
        assertEquals(VoiceEffectActivity.class.getName(), effect.getComponent().getClassName());
        assertEquals(path, effect.getStringExtra("EXTRA_PATH_AUDIO"));
        assertTrue(effect.getBooleanExtra("KEY_RECORD_AND_CHANGE", false));
        // The timer is back at zero once the recording is handed on.
        assertEquals("00:00:00", time(a));
    }

    /** Under 3 s, neither stop nor the close dialog's reset ends the recording. */
    @Test
    public void stopAndResetUnderThreeSecondsOnlyShowTimeRecord() throws Exception {
        RecordAndChangeActivity a = recordFor(2);
        File file = createRecording(a);
        ShadowMediaRecorder shadow = shadowOf(a.getRecorder());

        a.getMBinding().ivPlayOrStop.performClick();
        // At two seconds stop only shows the time_record toast and starts nothing.
        assertEquals(string(R.string.time_record), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        ShadowToast.reset();
        a.getMBinding().ivSecond.performClick();
        ((CancelAlertDialog) ShadowDialog.getLatestDialog()).getBinding().tvOk.performClick();
        assertEquals(string(R.string.time_record), ShadowToast.getTextOfLatestToast());
        // The file, the recorder state and the running clock all survive the refused reset.
        assertTrue(file.exists());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
        idle(1);
        // One more second reads 00:00:03, so the timer kept counting through both taps.
        assertEquals("00:00:03", time(a));
    }

    @Test
    public void closeWhileRecordingResetsAndDeletesTheFile() throws Exception {
        RecordAndChangeActivity a = recordFor(4);
        File file = createRecording(a);
        ShadowMediaRecorder shadow = shadowOf(a.getRecorder());

        a.getMBinding().ivSecond.performClick();
        ((CancelAlertDialog) ShadowDialog.getLatestDialog()).getBinding().tvOk.performClick();
        // At four seconds, confirming the close deletes the file and releases the recorder.
        assertFalse(file.exists());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
        assertEquals(R.drawable.ic_play_70, icon(a));
        assertEquals("00:00:00", time(a));
        idle(2);
        // Two more seconds still read zero, so the timer was stopped, not only reset.
        assertEquals("00:00:00", time(a));
        // Unlike back, closing keeps the screen open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void backWhileRecordingDeletesTheFileAndGoesBack() throws Exception {
        // One second is enough here: the three-second minimum does not apply to back.
        RecordAndChangeActivity a = recordFor(1);
        File file = createRecording(a);

        a.getMBinding().ivFirst.performClick();
        ((DeleteAlertDialog) ShadowDialog.getLatestDialog()).getBinding().tvDelete.performClick();
        assertFalse(file.exists());
        // Confirming delete finishes the screen with RESULT_OK.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    /** A recorder that cannot prepare. */
    @Implements(MediaRecorder.class)
    public static class ShadowUnwritableRecorder extends ShadowMediaRecorder {
        @Implementation
        protected void prepare() {
            // Throwing from prepare makes start fail before any recording begins.
            throw new IllegalStateException("cannot prepare");
        }
    }

    @Test
    @Config(shadows = ShadowUnwritableRecorder.class)
    public void aRecorderThatCannotStartLeavesTheScreenIdle() {
        RecordAndChangeActivity a = recordFor(4);
        assertEquals(string(R.string.text_show_error), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_play_70, icon(a));
        // The recorder that failed is not kept.
        assertNull(a.getRecorder());
        // Even after four seconds the timer reads zero, since no recording started.
        assertEquals("00:00:00", time(a));
    }

    @Test
    public void recordWithoutMicPermissionOnlyAsksForIt() {
        // Built without intentFromHome, so this test never grants the microphone permission.
        RecordAndChangeActivity a = Robolectric.buildActivity(RecordAndChangeActivity.class).setup().get();
        a.getMBinding().ivPlayOrStop.performClick();
        assertEquals(string(R.string.content_permission), ShadowToast.getTextOfLatestToast());
        // Only the permission toast appears and no recorder is created.
        assertNull(a.getRecorder());
    }
}

/*
 * Tests the text-to-audio screen against the shadow text-to-speech engine. openReady launches the
 * screen as the home row does, reports a successful init to the listener the activity registered
 * and fills the input, so play and next can be tapped at once. Engine completion and error
 * callbacks are fired from a separate thread and the main looper is then idled, so whatever the
 * activity posts back to the main thread has run before the assertions.
 */
package com.tools.magiceffects.voicechanger.ui.component.text_to_audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.PopupWindow;

import com.tools.magiceffects.voicechanger.R;
import com.tools.magiceffects.voicechanger.ui.component.voice_effect.VoiceEffectActivity;

import java.io.File;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextToAudioTest {

    /** Home's row: showActivity(TextToAudioActivity, null, launcher) sends no extras; the engine then reports ready. */
    private TextToAudioActivity openReady(String text) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, TextToAudioActivity.class).putExtras(new Bundle());
        TextToAudioActivity activity = Robolectric.buildActivity(TextToAudioActivity.class, intent).setup().get();
        // The activity's own init listener gets SUCCESS, marking the engine ready before any
        // button is used.
        shadowOf(activity.getTts()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        activity.getMBinding().inputField.setText(text);
        return activity;
    }

    /** The engine answers on its own thread, as on a device. */
    private static void fromEngineThread(Runnable callback) throws InterruptedException {
        Thread engine = new Thread(callback);
        engine.start();
        // join makes sure the callback has returned before the main looper is idled to run what it
        // posted.
        engine.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void speaksTypedTextAndSavesItInChosenLanguageForTheEffectScreen() throws Exception {
        TextToAudioActivity activity = openReady("hello world");
        ShadowTextToSpeech engine = shadowOf(activity.getTts());
        // The loading dialog exists but is not showing before any save.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        activity.getMBinding().imvPlayText.performClick();
        assertEquals("hello world", engine.getLastSpokenText());
        shadowOf(Looper.getMainLooper()).idle(); // the engine finishes speaking

        activity.getMBinding().locateText.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Choosing French in the popup updates the language label.
        popup.getContentView().findViewById(R.id.tv_french).performClick();
        assertEquals("French", activity.getMBinding().locateText.getText().toString());

        // Making French available lets the save set it as the engine language; without an
        // available language the save stops early, as the last test shows.
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH);
        activity.getMBinding().nextText.performClick();
        assertEquals("fr", engine.getCurrentLanguage().getLanguage());
        // The synthesis target is a voice_<digits>.wav file under Music/MyVoiceTTS, already on
        // disk when checked.
        File wav = engine.getLastSynthesizeToFile();
        assertEquals("hello world", engine.getLastSynthesizeToFileText());
        assertTrue(wav.exists());
        assertTrue(wav.getName().matches("voice_\\d+\\.wav"));
        assertTrue(wav.getParent().endsWith("/Music/MyVoiceTTS"));

        // onDone gets the utterance id, here the text itself, and must open the effect screen with
        // the wav path and close the loading dialog.
        fromEngineThread(() -> engine.getUtteranceProgressListener().onDone("hello world"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoiceEffectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(wav.getAbsolutePath(), next.getStringExtra("EXTRA_PATH_AUDIO"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void leavingTheScreenShutsTheEngineDown() {
        ActivityController<TextToAudioActivity> screen = Robolectric.buildActivity(TextToAudioActivity.class).setup();
        ShadowTextToSpeech engine = shadowOf(screen.get().getTts());
        // Destroy is reached through pause and stop and must shut the engine down.
        screen.pause().stop().destroy();
        assertTrue(engine.isShutdown());
    }

    @Test
    public void emptyTextAsksForTextOnPlayAndNext() {
        // Three spaces must count as empty, so the text is trimmed before the check.
        TextToAudioActivity activity = openReady("   ");
        ShadowTextToSpeech engine = shadowOf(activity.getTts());
        String please = activity.getString(R.string.please_enter_text);

        activity.getMBinding().imvPlayText.performClick();
        assertEquals(please, ShadowToast.getTextOfLatestToast());
        // Nothing is spoken.
        assertNull(engine.getLastSpokenText());

        ShadowToast.reset();
        activity.getMBinding().nextText.performClick();
        assertEquals(please, ShadowToast.getTextOfLatestToast());
        // Nothing is synthesized either.
        assertNull(engine.getLastSynthesizeToFile());
    }

    @Test
    public void failedSaveShowsWhyAndStays() throws Exception {
        // No language is available to the engine: the save stops before any file.
        TextToAudioActivity activity = openReady("hello world");
        ShadowTextToSpeech engine = shadowOf(activity.getTts());
        activity.getMBinding().nextText.performClick();
        assertEquals(activity.getString(R.string.language_is_not_supported), ShadowToast.getTextOfLatestToast());
        assertNull(engine.getLastSynthesizeToFile());

        // The engine fails the synthesis: an error toast, the loading closes, no next screen.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        // With English available the save gets far enough to show the loading dialog before the
        // engine answers.
        activity.getMBinding().nextText.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The error arrives off the main thread and must still toast and dismiss the dialog there.
        fromEngineThread(() -> engine.getUtteranceProgressListener().onError("hello world"));
        assertEquals(activity.getString(R.string.error_create_file_tts), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No screen is started after a failed save.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

/*
 * Runs VoiceEffectActivity under Robolectric on generated sine-tone WAVs and measures what it
 * shows and saves: grid titles, the clock, the tempo, pitch and level of saved files, background
 * mixing, the empty-source error path, back-press cleanup and the background list load. Each test
 * builds a source with tone, starts the activity with open, chooses cells with tap and calls save.
 * save waits for the saving dialog to close, checks that SaveActivity was started and reads the
 * file back through wavSamples, so that hz and rms can measure it.
 */
package com.tools.magiceffects.voicechanger.ui.component.voice_effect;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.magiceffects.voicechanger.R;
import com.tools.magiceffects.voicechanger.ui.component.save.SaveActivity;
import com.tools.magiceffects.voicechanger.ui.component.voice_effect.background.BackgroundViewModel;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class VoiceEffectTest {
    /**
     * Rate of every generated tone and the only rate wavSamples accepts, so a saved file at any
     * other rate fails its header check rather than being measured wrongly.
     */
    private static final int RATE = 22050;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * save reads output from here, and the tests check which files are or are not left here; names
     * are the effect, an underscore and the source name, with _Effect added when mixed.
     */
    private final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "MyVoiceEffect");

    @Test
    public void effectGridPlaysTheSourceAndSavingChipmunkRaisesItsPitch() throws Exception {
        // Effect names in asset order must equal the grid titles in child order, so a reordered,
        // missing or extra effect fails the first assertion.
        JSONArray effects = new JSONArray(new String(readAll(app.getAssets().open("effects.json")), StandardCharsets.UTF_8));
        VoiceEffectActivity a = open(tone("voice.wav", 2, 440));
        List<String> shown = new ArrayList<>();
        RecyclerView grid = a.findViewById(R.id.rv_effect);
        // getChildCount counts only attached item views, so every effect must already be laid out
        // after open for the lists to match.
        for (int i = 0; i < grid.getChildCount(); i++) shown.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < effects.length(); i++) names.add(effects.getJSONObject(i).getString("name"));
        assertEquals(names, shown);

        tap(a, R.id.rv_effect, "Chipmunk");
        assertEquals("00:02", a.mBinding.endText.getText().toString());
        // Advancing the paused main looper by 1100 ms runs what the activity posted for that time,
        // which is expected to move the start clock to 00:01.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("00:01", a.mBinding.startText.getText().toString());

        short[] saved = save(a, "Chipmunk_voice.wav");
        assertTrue(hz(saved) > 600 && hz(saved) < 720); // 440 Hz up 7 semitones: 659 Hz
    }

    @Test
    public void savedAudioFollowsTheTempoAndGainOfTheEffectAndItsAdjustment() throws Exception {
        File source = tone("voice.wav", 2, 440);
        double loudness = rms(samples(source));
        VoiceEffectActivity a = open(source);
        tap(a, R.id.rv_effect, "Chipmunk");
        ((SeekBar) a.findViewById(R.id.seek_bar_rate)).setProgress(25); // the row's bars
        ((SeekBar) a.findViewById(R.id.seek_bar_amplify)).setProgress(150);
        short[] chipmunk = save(a, "Chipmunk_voice.wav");
        // A rate bar at 25 is expected to mean 25% faster: 44100 / 1.25 = 35280 samples, within
        // 441 samples (20 ms).
        assertEquals(2 * RATE / 1.25, chipmunk.length, RATE * 0.02);
        // The amplify bar at 150 means 1.5x gain: the tone's RMS of about 5657 should become about
        // 8485, within 100.
        assertEquals(1.5 * loudness, rms(chipmunk), 100);

        tap(a, R.id.rv_effect, "Fast"); // its own tempo and gain, not Chipmunk's bars
        short[] fast = save(a, "Fast_voice.wav");
        assertEquals(2 * RATE / 1.5, fast.length, RATE * 0.02); // +50% tempo: a third shorter
        assertEquals(440, hz(fast), 20);
        assertEquals(loudness, rms(fast), 100);
        ((SeekBar) a.findViewById(R.id.seek_bar_rate)).setProgress(0); // a bar moved to neutral is saved neutral
        assertEquals(2 * RATE, save(a, "Fast_voice.wav").length, RATE * 0.02);

        tap(a, R.id.rv_effect, "Loud");
        // Loud alone doubles the level to about 11314; the 8000 peak becomes 16000, still inside
        // the 16-bit range, so clipping cannot pull the RMS down.
        assertEquals(2 * loudness, rms(save(a, "Loud_voice.wav")), 100);
        ((SeekBar) a.findViewById(R.id.seek_bar_amplify)).setProgress(100);
        assertEquals(loudness, rms(save(a, "Loud_voice.wav")), 100);
    }

    @Test
    public void savesWithABackgroundMixBothSoundsAgainAndStopWhenNormalIsChosen() throws Exception {
        // ShadowMediaPlayer needs media info for each data source; this provider gives every
        // source 2000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        File source = tone("voice.wav", 1, 440);
        Uri clip = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.alarm);
        // ShadowMediaMetadataRetriever answers only for registered sources, so the clip and the
        // Normal and Chipmunk outputs are registered ahead, at 2000 ms and 1000 ms.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, clip), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        for (String effect : new String[]{"Normal", "Chipmunk"}) {
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(new File(folder, effect + "_voice.wav"))),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        }
        VoiceEffectActivity a = open(source);
        // The second tab is opened before Alarm is looked up in recycler_view; tapOneLayout later
        // leads back to the rv_effect grid.
        a.mBinding.tapTwoLayout.performClick();
        tap(a, R.id.recycler_view, "Alarm");

        short[] mixed = save(a, "Normal_voice_Effect.wav");
        short[] voice = samples(source), alarm = wavSamples(readAll(app.getResources().openRawResource(R.raw.alarm)));
        assertEquals(alarm.length, mixed.length); // as long as the longer input, the shorter one looping
        // The expected mix is the average of the voice and the alarm at half level, with the voice
        // looping by index. For example, voice 8000 and alarm 4000 give a saved sample near 5000.
        // Both sides are doubled, so the tolerance of 3 covers rounding.
        for (int i = 0; i < mixed.length; i++) assertEquals(voice[i % voice.length] + alarm[i] * 0.5, 2.0 * mixed[i], 3);
        assertFalse(new File(folder, "Normal_voice.wav").exists());

        a.mBinding.tapOneLayout.performClick();
        tap(a, R.id.rv_effect, "Chipmunk");
        // The chosen background stays across the tab switch and the effect change, so the Chipmunk
        // save is mixed again and is as long as the alarm.
        assertEquals(alarm.length, save(a, "Chipmunk_voice_Effect.wav").length);

        a.mBinding.tapTwoLayout.performClick();
        tap(a, R.id.recycler_view, "Normal");
        tap(a, R.id.rv_effect, "Monster");
        save(a, "Monster_voice.wav");
        // After Normal is chosen in the background list, only the plain Monster file is saved.
        assertFalse(new File(folder, "Monster_voice_Effect.wav").exists());
    }

    @Test
    public void anUnreadableSourceEndsInOnErrorAndClosesTheSavingDialog() throws Exception {
        File empty = new File(app.getFilesDir(), "empty.wav");
        Files.write(empty.toPath(), new byte[0]);
        VoiceEffectActivity a = open(empty);
        a.mBinding.saveText.performClick();
        // The dialog is up right after the click, so saving does not block the main thread, and
        // await polls until the error path closes the dialog.
        assertTrue(a.getSavingDialog().isShowing());
        await(() -> !a.getSavingDialog().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(new File(folder, "Normal_empty.wav").exists());
    }

    @Test
    public void backAfterAnEffectTapStopsThePositionPoll() throws Exception {
        VoiceEffectActivity a = open(tone("voice.wav", 2, 440));
        tap(a, R.id.rv_effect, "Chipmunk"); // the poll starts again, as it did for Normal on opening
        a.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // getNextScheduledTaskTime is Duration.ZERO when the main looper has nothing queued. After
        // 3 s of idling, the poll restarted by the tap must therefore have stopped instead of
        // rescheduling itself.
        assertEquals(Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void theBackgroundListIsPublishedFromItsBackgroundScope() throws Exception {
        BackgroundViewModel model = new BackgroundViewModel();
        // The list and the loading flag are published later than this call, so await polls the
        // main looper until 18 items arrive and loading is false.
        model.getListBackgroundLiveData();
        await(() -> model.getListBackgroundObserver().getValue().size() == 18 && !model.isLoading().getValue());
    }

    private VoiceEffectActivity open(File source) {
        Intent intent = new Intent(app, VoiceEffectActivity.class).putExtra("EXTRA_PATH_AUDIO", source.getAbsolutePath());
        // setup drives the lifecycle through resume and makes the window visible so the grids lay
        // out their children; idle then runs main-thread work posted meanwhile.
        VoiceEffectActivity a = Robolectric.buildActivity(VoiceEffectActivity.class, intent).setup().visible().get();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    /** Taps the cell titled name in the grid with id list. */
    private static void tap(VoiceEffectActivity a, int list, String name) {
        RecyclerView grid = a.findViewById(list);
        boolean found = false;
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.tv_title);
            // performClick is true only when a click listener ran, so a matching cell that is not
            // clickable still fails. With duplicate titles, the last match's result decides.
            if (title != null && name.contentEquals(title.getText())) found = grid.getChildAt(i).performClick();
        }
        assertTrue(name, found);
        shadowOf(getMainLooper()).idle();
    }

    /** Taps save, waits for the save screen and returns the samples of Music/MyVoiceEffect/name. */
    private short[] save(VoiceEffectActivity a, String name) throws Exception {
        a.mBinding.saveText.performClick();
        await(() -> !a.getSavingDialog().isShowing());
        // getNextStartedActivity removes the intent it returns, so each save sees only its own
        // SaveActivity start; if there is none, this line throws a NullPointerException.
        assertEquals(SaveActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        return samples(new File(folder, name));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about 10 s; each round idles the paused main looper so
        // results posted from worker threads get delivered.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A 16-bit PCM mono WAV sine tone. */
    private File tone(String name, double seconds, double hz) throws IOException {
        int n = (int) (seconds * RATE);
        ByteBuffer wav = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        // A 44-byte header: RIFF size 36 plus data bytes, a 16-byte fmt chunk, PCM format 1, one
        // channel, RATE, byte rate RATE*2 and block align 2 for 16-bit mono, then the data size.
        wav.put("RIFF".getBytes()).putInt(36 + 2 * n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(2 * n);
        // Amplitude 8000 leaves room under the 16-bit peak for the 2x gain tested above; its RMS
        // is 8000 divided by the square root of 2, about 5657.
        for (int i = 0; i < n; i++) wav.putShort((short) Math.round(8000 * Math.sin(2 * Math.PI * hz * i / RATE)));
        File file = new File(app.getFilesDir(), name);
        Files.write(file.toPath(), wav.array());
        return file;
    }

    private static short[] samples(File file) throws IOException {
        return wavSamples(Files.readAllBytes(file.toPath()));
    }

    /** The samples of a 44-byte-header 16-bit PCM mono WAV at RATE. */
    private static short[] wavSamples(byte[] bytes) {
        ByteBuffer wav = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        // Reads fields at fixed offsets: channels at 22, rate at 24, bits at 34 and the data id at
        // 36. A good file gives RIFF12205016data, and any other layout, such as an extra chunk
        // before data, fails here.
        assertEquals("RIFF1" + RATE + "16data", new String(bytes, 0, 4) + wav.getShort(22) + wav.getInt(24) + wav.getShort(34) + new String(bytes, 36, 4));
        short[] out = new short[wav.getInt(40) / 2];
        wav.position(44);
        wav.asShortBuffer().get(out);
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            return input.readAllBytes();
        }
    }

    /** Frequency from upward zero crossings. */
    private static double hz(short[] s) {
        int crossings = 0;
        for (int i = 1; i < s.length; i++) if (s[i - 1] < 0 && s[i] >= 0) crossings++;
        // Crossings per sample times RATE. A 440 Hz tone over 44100 samples crosses about 880
        // times, and 880 * 22050 / 44100 = 440.
        return crossings * (double) RATE / s.length;
    }

    private static double rms(short[] s) {
        double sum = 0;
        for (short v : s) sum += (double) v * v;
        return Math.sqrt(sum / s.length);
    }
}

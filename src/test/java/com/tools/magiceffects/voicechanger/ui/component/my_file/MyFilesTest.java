/*
 * Runs the My files screen over three silent WAV files on the Robolectric host. setUp writes them
 * into Music/MyVoiceEffect, registers FakeMediaStore under the media authority with one row per
 * file, starts MyFileActivity and waits until its adapter lists all three. Tests open a row's menu
 * through menu(), act on the dialog that follows, and check files on disk, provider rows, toasts
 * and started intents. await mixes looper idling with real sleeps because listing, renaming and
 * player setup finish asynchronously.
 */
package com.tools.magiceffects.voicechanger.ui.component.my_file;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.king.view.arcseekbar.ArcSeekBar;
import com.tools.magiceffects.voicechanger.R;
import com.tools.magiceffects.voicechanger.ui.component.main.MainActivity;
import com.tools.magiceffects.voicechanger.ui.component.media_player.MediaPlayerActivity;
import com.tools.magiceffects.voicechanger.ui.component.save.SaveActivity;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import model.AudioItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** My files (list, share, rename, set as, delete, play) over three WAV files in Music/MyVoiceEffect. */
@RunWith(RobolectricTestRunner.class)
public class MyFilesTest {

    /** Stands in for the device's media store: rows for the files the test made. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Static, so the provider instance Robolectric creates and the test read the same list;
         * setUp clears it before each test.
         */
        static final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        /**
         * Matches a row by the numeric id at the end of the uri; returns null when no row has it.
         */
        static ContentValues row(Uri uri) {
            for (ContentValues r : rows) if (r.getAsLong("_id") == ContentUris.parseId(uri)) return r;
            return null;
        }

        /**
         * Ignores the selection, arguments and order: every row is returned, projected onto the
         * requested columns, with null for any column a row lacks.
         */
        @Override public Cursor query(Uri uri, String[] proj, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(proj);
            for (ContentValues r : rows) {
                Object[] v = new Object[proj.length];
                for (int i = 0; i < proj.length; i++) v[i] = r.get(proj[i]);
                c.addRow(v);
            }
            return c;
        }

        @Override public String getType(Uri uri) { return "audio/wav"; }

        /**
         * The new row's _id is the list size plus one, and the returned uri ends with that same
         * id. With the three setUp rows, an insert gets id 4, the uri the set-as test registers.
         */
        @Override public Uri insert(Uri uri, ContentValues values) {
            ContentValues r = new ContentValues(values);
            r.put("_id", rows.size() + 1L);
            rows.add(r);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        /** Renaming a row renames its file (keeping the extension), as the platform does. */
        @Override public int update(Uri uri, ContentValues values, String sel, String[] args) {
            // For example, a display name of "my clip" on clip1.wav becomes "my clip.wav" in the
            // same folder; the test fails if the rename on disk does not succeed.
            ContentValues r = row(uri);
            File old = new File(r.getAsString("_data"));
            String name = values.getAsString("_display_name");
            if (!name.contains(".")) name += old.getName().substring(old.getName().lastIndexOf('.'));
            File renamed = new File(old.getParentFile(), name);
            assertTrue(old.renameTo(renamed));
            r.put("_data", renamed.getPath());
            r.put("_display_name", name);
            return 1;
        }

        /**
         * Returns 0 when no row has the uri's id.
         */
        @Override public int delete(Uri uri, String sel, String[] args) { return rows.remove(row(uri)) ? 1 : 0; }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Music/MyVoiceEffect under the shadowed external storage; the three clips are written here.
     */
    private File dir;
    private MyFileActivity activity;

    @Before
    public void setUp() throws Exception {
        // On a device the public folders are inside external storage; the host keeps them apart.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "MyVoiceEffect");
        dir.mkdirs();
        FakeMediaStore.rows.clear();
        // Clip i lasts i*1000 ms, and its duration column says the same, so clip2's 2000 ms is
        // what the player later reports.
        for (int i = 1; i <= 3; i++) {
            File f = new File(dir, "clip" + i + ".wav");
            writeWav(f, i * 1000);
            ContentValues r = new ContentValues();
            r.put("_id", (long) i);
            r.put("_data", f.getPath());
            r.put("duration", i * 1000);
            r.put("_display_name", f.getName());
            r.put("_size", (int) f.length());
            FakeMediaStore.rows.add(r);
        }
        // Registered after the rows are filled and before the activity starts, so the first query
        // already sees all three.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        // The intent Home's fourth row sends.
        activity = Robolectric.buildActivity(MyFileActivity.class, new Intent(app, MyFileActivity.class)).setup().get();
        await(() -> activity.adapter.getItemCount() == 3);
    }

    /** 8 kHz mono 16-bit PCM silence. */
    static void writeWav(File f, int ms) throws Exception {
        // 8000 samples a second at 2 bytes each is 16 bytes a millisecond; for example, 2000 ms
        // gives 32000 data bytes and a 32044-byte file.
        int data = 16 * ms;
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        // RIFF size 36 + data, a 16-byte fmt chunk, PCM format 1, one channel, 8000 Hz, 16000
        // bytes a second, block align 2, 16 bits, then the data chunk size. The zeroed bytes after
        // the header are the silence.
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(data);
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(b.array()); }
    }

    /**
     * Up to 1500 rounds of 10 ms looper time plus a 10 ms real sleep, about 15 s, before failing.
     * The looper is idled before the first check, so a condition that is already true still runs
     * pending tasks once.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("condition not reached");
    }

    /**
     * Measures and lays out the list at 1080x1920 so the row has a view holder; otherwise
     * findViewHolderForAdapterPosition returns null.
     */
    private View row(int position) {
        RecyclerView rv = activity.findViewById(R.id.rv_files);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the row's menu and taps one of its actions; returns the dialog that follows. */
    private Dialog menu(int position, int action) {
        row(position).findViewById(R.id.iv_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        // Posted work runs before the latest dialog is read, so the dialog the action opened is
        // returned; an action that opens none returns the menu's own dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private List<String> titles() {
        List<String> t = new ArrayList<>();
        // Titles are the adapter's item titles, without the .wav extension.
        for (AudioItem item : activity.adapter.items) t.add(item.title);
        return t;
    }

    /**
     * Sets the WRITE_SETTINGS app op for this uid and package; the set-as path uses it to choose
     * between writing the ringtone setting and opening the write-settings screen.
     */
    private void setCanWrite(boolean can) {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(),
                can ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void listsTheThreeFilesWithMenus() {
        assertEquals(List.of("clip1", "clip2", "clip3"), titles());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.iv_menu).getVisibility());
    }

    @Test
    public void shareSendsTheFileProviderUriOfTheTappedFile() {
        // Row 1 is clip2, so the shared content uri must name clip2.wav.
        menu(1, R.id.ln_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        assertEquals(Uri.parse("content://com.tools.magiceffects.voicechanger.provider/music/MyVoiceEffect/clip2.wav"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void renameRenamesTheFileAndTheListShowsIt() throws Exception {
        // "my clip" contains a space and is still accepted.
        Dialog rename = menu(0, R.id.ln_rename);
        ((EditText) rename.findViewById(R.id.edt_input)).setText("my clip");
        rename.findViewById(R.id.tv_save).performClick();
        await(() -> titles().contains("my clip"));
        assertEquals(List.of("my clip", "clip2", "clip3"), titles());
        // On disk the new name keeps the .wav extension.
        assertTrue(new File(dir, "my clip.wav").exists());
        assertFalse(new File(dir, "clip1.wav").exists());
    }

    @Test
    public void renameBelowApi30RenamesToo() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // Forcing SDK_INT to 29 runs the rename branch for releases below API 30; the finally
        // block puts back the real level so later tests see it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            renameRenamesTheFileAndTheListShowsIt();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void rotationListsEachFileOnce() throws Exception {
        // A second screen, besides the one from setUp, is checked across recreate.
        ActivityController<MyFileActivity> screen = Robolectric.buildActivity(MyFileActivity.class).setup();
        await(() -> screen.get().adapter.getItemCount() == 3);
        // remove(int) drops index 2, clip3's row. After recreate the list must show exactly 2
        // items, not the new query added to the old 3.
        FakeMediaStore.rows.remove(2);
        screen.recreate();
        await(() -> screen.get().adapter.getItemCount() == 2);
    }

    @Test
    public void renameRejectsANameWithOtherCharacters() {
        Dialog rename = menu(0, R.id.ln_rename);
        ((EditText) rename.findViewById(R.id.edt_input)).setText("clip_1");
        rename.findViewById(R.id.tv_save).performClick();
        assertEquals(app.getString(R.string.text_show_error), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(dir, "clip1.wav").exists());
        assertEquals("clip1.wav", FakeMediaStore.rows.get(0).getAsString("_display_name"));
    }

    @Test
    public void setAsAlarmMakesItTheDefaultAlarm() throws Exception {
        setCanWrite(true);
        // The host can't close a provider's file descriptor (java.io is not opened to Robolectric
        // here), so the new row's stream is handed out through the host's resolver.
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        // Registered under the uri that insert returns for the fourth row, so the bytes the screen
        // copies into the new row land in copy.
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/audio/media/4"), copy);
        // Row 2 is clip3, whose bytes the copy must equal.
        Dialog setAs = menu(2, R.id.ln_set_as);
        ((RadioButton) setAs.findViewById(R.id.rb_alarm)).setChecked(true);
        setAs.findViewById(R.id.tv_save).performClick();
        assertEquals(app.getString(R.string.successful), ShadowToast.getTextOfLatestToast());
        Uri alarm = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM);
        assertEquals(Uri.parse("content://media/external/audio/media/4"), alarm);
        // The inserted row is flagged as an alarm.
        assertEquals(Boolean.TRUE, FakeMediaStore.row(alarm).getAsBoolean("is_alarm"));
        assertArrayEquals(Files.readAllBytes(new File(dir, "clip3.wav").toPath()), copy.toByteArray());
    }

    @Test
    public void setAsWithoutTheWriteSettingsRightOpensItsSettingsScreen() {
        setCanWrite(false);
        Dialog setAs = menu(2, R.id.ln_set_as);
        ((RadioButton) setAs.findViewById(R.id.rb_alarm)).setChecked(true);
        setAs.findViewById(R.id.tv_save).performClick();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Without the right, no default alarm is set and no row is inserted: the store still has
        // its three rows.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM));
        assertEquals(3, FakeMediaStore.rows.size());
    }

    @Test
    public void deleteRemovesTheFileAndItsRow() throws Exception {
        // tv_delete confirms the delete dialog.
        menu(0, R.id.ln_delete).findViewById(R.id.tv_delete).performClick();
        assertFalse(new File(dir, "clip1.wav").exists());
        await(() -> titles().equals(List.of("clip2", "clip3")));
    }

    @Test
    public void deleteOfAFileThatCannotBeDeletedShowsTheError() throws Exception {
        File clip = new File(dir, "clip1.wav");
        clip.delete();
        clip.mkdir(); // a non-empty folder in its place cannot be deleted
        new File(clip, "x").createNewFile();
        menu(0, R.id.ln_delete).findViewById(R.id.tv_delete).performClick();
        assertEquals(app.getString(R.string.text_show_error), ShadowToast.getTextOfLatestToast());
        // A failed delete leaves all three items listed.
        assertEquals(3, activity.adapter.getItemCount());
    }

    @Test
    public void tapPlaysTheFileAndTheArcBarGetsItsDuration() throws Exception {
        row(1).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        // Tapping a row opens the player with the file's full path.
        assertEquals(new File(dir, "clip2.wav").getPath(), play.getStringExtra("EXTRA_PATH_AUDIO"));
        MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, play).setup().get();
        assertEquals("clip2.wav", ((TextView) player.findViewById(R.id.tv_file_name)).getText().toString());
        ArcSeekBar arc = player.findViewById(R.id.arc_seek_bar);
        // The arc's maximum becomes clip2's 2000 ms once the player has read the file.
        await(() -> arc.getMax() == 2000);
        player.findViewById(R.id.iv_back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        assertTrue(player.isFinishing());
    }

    @Test
    public void destroyingThePlayerScreenWithoutBackReleasesThePlayer() throws Exception {
        row(1).performClick();
        ActivityController<MediaPlayerActivity> screen =
                Robolectric.buildActivity(MediaPlayerActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        ArcSeekBar arc = screen.get().findViewById(R.id.arc_seek_bar);
        await(() -> arc.getMax() == 2000);
        // The player is taken before destroy, so its state can still be read afterwards.
        Player exo = ((PlayerView) screen.get().findViewById(R.id.player_view)).getPlayer();
        screen.destroy(); // as a rotation does
        // An idle playback state after destroy, with no back press, shows the screen released or
        // stopped its player in its own teardown.
        assertEquals(Player.STATE_IDLE, exo.getPlaybackState());
    }

    @Test
    public void saveScreenHomeOpensHomeAndBackReturnsOk() {
        Intent intent = new Intent(app, SaveActivity.class); // as the effect screen's save sends it
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
        // Home opens MainActivity and finishes the save screen.
        save.findViewById(R.id.iv_home).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(save).getNextStartedActivity().getComponent().getClassName());
        assertTrue(save.isFinishing());
        // A fresh instance is needed because the first one is already finishing.
        save = Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
        save.findViewById(R.id.iv_back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(save).getResultCode());
        assertTrue(save.isFinishing());
    }
}

/*
 * Drives the open-file screen and its audio loaders against a fake media provider whose rows point
 * at files in a temporary folder. setUp fills the shared row list with four entries, two of which
 * must be filtered out, then registers the provider under the media store authority, so every
 * activity or loader built afterwards reads those rows. Screen tests launch the activity, poll
 * with await until the background load has filled the list, and read the shown text through
 * fileRows and rowWithText. The loader test calls each loader body directly and reads the view
 * model's live data after idling the main looper.
 */
package com.tools.magiceffects.voicechanger.ui.component.open_file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.magiceffects.voicechanger.R;
import com.tools.magiceffects.voicechanger.ui.component.voice_effect.VoiceEffectActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import kotlin.Unit;
import model.AudioFolder;
import model.AudioItem;
import openfile.LoadAudioListFromDevice;
import openfile.LoadAudioListFromPath;
import openfile.LoadFolderAudioList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenFileTest {

    /** MediaStore stand-in for the test: answers every query with ROWS in the projection asked for. */
    public static class FakeProvider extends ContentProvider {
        /**
         * Static, so every provider instance and every test share it; setUp clears it first, or
         * rows from earlier tests would still be answered.
         */
        static final List<Map<String, Object>> ROWS = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Selection, arguments and sort order are ignored, so every query returns all rows in
            // insertion order, with whatever columns the projection asks for.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map<String, Object> row : ROWS) {
                Object[] values = new Object[projection.length];
                // Each cell is looked up by column name, so a column the row map lacks comes back
                // as null rather than failing.
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private String song, talk;

    /**
     * Adds one provider row and returns its file path; with create false the row names a file that
     * is not on disk.
     */
    private String row(String folder, String name, long ms, boolean create) throws Exception {
        File dir = new File(tmp.getRoot(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        if (create) file.createNewFile();
        Map<String, Object> row = new HashMap<>();
        // Ids count up from 1 in insertion order: the first row gets 1, the fourth 4.
        row.put("_id", FakeProvider.ROWS.size() + 1);
        row.put("_data", file.getPath());
        row.put("duration", ms);
        row.put("_display_name", name);
        // 1572864 bytes is 1.5 × 1024 × 1024, which the list shows as "1.50 Mb" for every file.
        row.put("_size", 1572864);
        row.put("artist", "Artist");
        FakeProvider.ROWS.add(row);
        return file.getPath();
    }

    @Before
    public void setUp() throws Exception {
        FakeProvider.ROWS.clear();
        // 65000 ms is one minute five seconds, shown as 01:05.
        song = row("music", "Song One.mp3", 65000, true);
        // 500 ms is under one second, so this row must never reach any list.
        row("music", "short.mp3", 500, true);
        // 3725000 ms is 1 h 2 min 5 s, shown as 01:02:05 once an hour is reached.
        talk = row("voice", "Talk Two.m4a", 3725000, true);
        // Never created on disk, so it checks that rows whose file is missing are dropped.
        row("voice", "gone.mp3", 5000, false);
        // Registered before any test builds an activity or loader that queries it.
        Robolectric.setupContentProvider(FakeProvider.class, MediaStore.AUTHORITY);
    }

    private static void await(Supplier<Boolean> done) throws InterruptedException {
        // Each pass advances the main looper by 20 ms of fake time and sleeps 10 ms of real time,
        // so background loaders can finish and post results; 1500 passes cap the real sleep at
        // about 15 s.
        for (int i = 0; i < 1500 && !done.get(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // A last idle delivers anything posted after the final check; the assertion fails the test
        // if the condition never held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(done.get());
    }

    /** "title|duration and size" of each file row shown, in order. */
    private static List<String> fileRows(OpenFileActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rcl_files);
        List<String> rows = new ArrayList<>();
        // Only attached children are read, so a row counts once the list has laid it out; children
        // without tv_content are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView content = child.findViewById(R.id.tv_content);
            if (content != null) {
                // tv_content carries the file name and tv_title the duration and size, giving
                // strings like "Song One|01:05  1.50 Mb".
                rows.add(content.getText() + "|" + ((TextView) child.findViewById(R.id.tv_title)).getText());
            }
        }
        return rows;
    }

    private static View rowWithText(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(id);
            // The first attached child whose view with that id shows exactly the text is returned.
            if (tv != null && text.contentEquals(tv.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    private OpenFileActivity open() throws InterruptedException {
        // Home's third row: showActivity(OpenFileActivity::class.java, null, launcher), no extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenFileActivity.class);
        OpenFileActivity activity = Robolectric.buildActivity(OpenFileActivity.class, intent).setup().get();
        // Two rows means the song and talk files have loaded and the short and missing entries
        // were dropped.
        await(() -> fileRows(activity).size() == 2);
        return activity;
    }

    @Test
    public void listsValidAudioAndOpensTappedFileInEffectScreen() throws Exception {
        OpenFileActivity activity = open();
        List<String> expected = new ArrayList<>();
        expected.add("Song One|01:05  1.50 Mb");
        expected.add("Talk Two|01:02:05  1.50 Mb");
        assertEquals(expected, fileRows(activity));

        // Tapping a name must open the effect screen with that file's full path as the extra.
        rowWithText(activity.findViewById(R.id.rcl_files), R.id.tv_content, "Talk Two").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoiceEffectActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(talk, started.getStringExtra("EXTRA_PATH_AUDIO"));
    }

    private static List<String> files(List<AudioItem> items) {
        List<String> out = new ArrayList<>();
        // Only items of type 0 are kept, each written as path@duration in milliseconds, so a wrong
        // filter or a wrong duration both change the result.
        for (AudioItem item : items) if (item.type == 0) out.add(item.path + "@" + item.duration);
        return out;
    }

    @Test
    public void everyLoaderKeepsOnlyExistingFilesOverOneSecondInMilliseconds() throws Exception {
        // Exactly 1000 ms: the expected lists leave it out, so only durations strictly above one
        // second are kept.
        row("music", "edge.mp3", 1000, true);
        OpenFileViewModel vm = new OpenFileViewModel();
        Activity context = Robolectric.buildActivity(Activity.class).get();
        // invokeSuspend runs each loader body directly on the test thread; idling the main looper
        // afterwards delivers the values they posted.
        new LoadAudioListFromDevice(context, vm, null).invokeSuspend(Unit.INSTANCE);
        new LoadFolderAudioList(context, vm, null).invokeSuspend(Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> valid = new ArrayList<>();
        valid.add(song + "@65000");
        valid.add(talk + "@3725000");
        assertEquals(valid, files(vm.audioFiles.getValue()));

        List<AudioItem> grouped = new ArrayList<>();
        // The folders' items joined in folder order must give the same files as the flat list.
        for (AudioFolder folder : vm.folders.getValue()) grouped.addAll(folder.items);
        assertEquals(valid, files(grouped));

        // With loadedItems cleared, the final list can only come from the per-folder loads; its
        // holding both files shows the loads add to it in folder order.
        vm.loadedItems.clear();
        for (AudioFolder folder : vm.folders.getValue()) {
            new LoadAudioListFromPath(vm, context, folder.path, null).invokeSuspend(Unit.INSTANCE);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(valid, files(vm.audioFiles.getValue()));
    }

    @Test
    public void folderPanelListsBothFoldersAndTappingOneShowsOnlyItsFiles() throws Exception {
        OpenFileActivity activity = open();
        View panel = activity.findViewById(R.id.rl_folder_media);
        RecyclerView folders = activity.findViewById(R.id.rv_folder_media);
        activity.findViewById(R.id.tv_all_files).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        await(() -> folders.getChildCount() == 2);
        // Folder paths end with a slash; the second folder is voice, which setUp fills after
        // music.
        assertEquals(new File(talk).getParent() + "/", activity.getFolderAdapter().items.get(1).path);

        rowWithText(folders, R.id.tv_title, "voice").performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // Picking a folder closes the panel and leaves only that folder's file in the list.
        await(() -> fileRows(activity).size() == 1 && fileRows(activity).get(0).startsWith("Talk Two|"));

        activity.findViewById(R.id.tv_all_files).performClick();
        // Lets the reopened panel lay out its rows before one is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        rowWithText(folders, R.id.tv_title, "music").performClick();
        await(() -> fileRows(activity).size() == 1 && fileRows(activity).get(0).startsWith("Song One|"));
    }

    @Test
    public void searchFiltersByPartOfNameIgnoringCaseAndBackClearsItFirst() throws Exception {
        OpenFileActivity activity = open();
        TextView search = activity.findViewById(R.id.edt_search);
        activity.findViewById(R.id.iv_search).performClick();
        assertEquals(View.VISIBLE, search.getVisibility());

        // "ong o" sits inside "Song One", so matching is by substring, not prefix.
        search.setText("ong o");
        await(() -> fileRows(activity).size() == 1 && fileRows(activity).get(0).startsWith("Song One|"));
        // "TWO" matches "Talk Two" only if case is ignored.
        search.setText("TWO");
        await(() -> fileRows(activity).size() == 1 && fileRows(activity).get(0).startsWith("Talk Two|"));

        // The first back only closes search and restores the full list; the screen stays open.
        activity.findViewById(R.id.iv_back).performClick();
        assertEquals(View.GONE, search.getVisibility());
        await(() -> fileRows(activity).size() == 2);
        assertFalse(activity.isFinishing());

        // With search closed, back finishes the screen with RESULT_OK.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void typingSeveralCharactersKeepsOneFilterOnTheList() throws Exception {
        OpenFileActivity activity = open();
        TextView search = activity.findViewById(R.id.edt_search);
        // The three keywords are set without idling, as fast typing would.
        for (String keyword : new String[]{"s", "so", "son"}) search.setText(keyword);
        int[] filtered = {0};
        // setValue notifies observers at once; the subclass counts every iteration over the new
        // list.
        activity.getViewModel().audioFiles.setValue(new ArrayList<AudioItem>(activity.getViewModel().audioFiles.getValue()) {
            @Override public Iterator<AudioItem> iterator() { filtered[0]++; return super.iterator(); }
        });
        // Exactly one iteration means the new list is filtered once, not once per typed keyword.
        assertEquals(1, filtered[0]);
    }
}

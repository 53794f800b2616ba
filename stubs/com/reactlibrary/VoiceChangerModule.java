// Stand-in for com.reactlibrary.VoiceChangerModule, the voice changer engine the app used (its engine is
// native code for Android only and is not served). Plain Java with the members the app calls: it reads
// the source's 16-bit PCM WAV, holds the effects of assets/effects.json, plays them through DBMedia and
// renders them to <output folder>/<name>.wav.
package com.reactlibrary;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import callback.FileSaveCallback;

public class VoiceChangerModule {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Per effect, in insert order: pitch (semitones), rate (tempo change, percent), amplify (percent). */
    private final List<float[]> effects = new ArrayList<>();
    private File outputDir;
    private String path;
    private DBMedia dbMedia;

    public VoiceChangerModule(Context context) {
    }

    /** Music/MyVoiceEffect on external storage, where saveEffect writes. */
    public void createOutputDir() {
        outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "MyVoiceEffect");
        outputDir.mkdirs();
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void createDBMedia() {
        dbMedia = new DBMedia(path);
    }

    public DBMedia getDBMedia() {
        return dbMedia;
    }

    /** One effect as JSON: {"name", "pitch", "rate", "amplify"}; its index is its insert position. */
    public void insertEffect(String json) throws JSONException {
        JSONObject effect = new JSONObject(json);
        effects.add(new float[]{effect.optInt("pitch", 0), (float) effect.optDouble("rate", 0),
                (float) effect.optDouble("amplify", 100)});
    }

    /** Plays the source from its start with the effect's settings. */
    public void playEffect(int index) {
        float[] effect = effects.get(index);
        dbMedia.pauseAudio();
        dbMedia.setAudioPitch((int) effect[0]);
        dbMedia.setAudioRate(effect[1]);
        dbMedia.setAmplify(effect[2]);
        dbMedia.seekTo(0);
        dbMedia.startAudio();
    }

    /**
     * Renders the source with the pitch, rate and amplify given (the screen keeps them in step with
     * what is heard); writes <output folder>/<name>.wav off the main thread and reports on the main
     * thread, with the path without its extension.
     */
    public void saveEffect(int index, String name, int pitch, float rate, float amplify, FileSaveCallback callback) {
        new Thread(() -> {
            try {
                File out = new File(outputDir, name + ".wav");
                dbMedia.render(out, pitch, rate, amplify);
                String pathOut = out.getAbsolutePath();
                mainHandler.post(() -> callback.onSuccess(pathOut.substring(0, pathOut.length() - 4)));
            } catch (Exception e) {
                e.printStackTrace();
                mainHandler.post(callback::onError);
            }
        }).start();
    }
}

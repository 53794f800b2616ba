// Stand-in for the audio mixer library the app used (a JitPack library this machine can't reach):
// mixes its inputs' 16-bit PCM WAV samples into one 16-bit PCM WAV file on a worker thread, reporting
// progress and the end to its listener on the main thread.
package audiomixer;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import wav.Wav;

public class AudioMixer {
    /** The inputs sound together, each sample the sum of the inputs' divided by their count. */
    public static final int MIXING_PARALLEL = 1;

    public interface ProcessingListener {
        void onProgress(double progress);

        void onEnd();
    }

    public final List<AudioInput> inputs = new ArrayList<>();
    /** Inputs shorter than the longest start again from their beginning. */
    public boolean loopingEnabled;
    public int mixingType = MIXING_PARALLEL;
    public ProcessingListener processingListener;
    /** Set to stop the worker thread. */
    public volatile boolean stopped;
    public Thread processingThread;
    private final String outputPath;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int sampleRate;
    private int channels;

    public AudioMixer(String outputPath) {
        this.outputPath = outputPath;
    }

    /** Decodes every input; the first one with a format gives the output's. */
    public void start() throws IOException {
        for (AudioInput input : inputs) input.open();
        for (AudioInput input : inputs) {
            if (input.sampleRate > 0) {
                sampleRate = input.sampleRate;
                channels = input.channels;
                break;
            }
        }
        if (sampleRate == 0) {
            sampleRate = 44100;
            channels = 1;
        }
    }

    public void processAsync() {
        processingThread = new Thread(this::process);
        processingThread.start();
    }

    private void process() {
        float[][] data = new float[inputs.size()][];
        int frames = 0;
        for (int i = 0; i < data.length; i++) {
            data[i] = inputs.get(i).frames(sampleRate, channels);
            frames = Math.max(frames, data[i].length / channels);
        }
        short[] pcm = new short[frames * channels];
        for (int f = 0; f < frames; f++) {
            if (stopped) return;
            for (int c = 0; c < channels; c++) {
                float sum = 0;
                for (int i = 0; i < data.length; i++) {
                    int length = data[i].length / channels;
                    int frame = loopingEnabled && length > 0 ? f % length : f;
                    if (frame < length) sum += data[i][frame * channels + c] * inputs.get(i).volume;
                }
                pcm[f * channels + c] = (short) Math.max(-32768, Math.min(32767, Math.round(sum / data.length)));
            }
            if (f % sampleRate == 0) post(f / (double) frames, false);
        }
        try {
            Wav.write(new File(outputPath), pcm, channels, sampleRate);
        } catch (IOException e) {
            Log.e("AudioMixer", "Cannot write " + outputPath, e);
            return;
        }
        post(1.0, true);
    }

    private void post(double progress, boolean end) {
        ProcessingListener listener = processingListener;
        if (listener == null) return;
        mainHandler.post(() -> {
            listener.onProgress(progress);
            if (end) listener.onEnd();
        });
    }

    public void release() {
        inputs.clear();
        processingListener = null;
    }
}

// Stand-in for the media object of com.reactlibrary.VoiceChangerModule (getDBMedia()): the opened
// source (16-bit PCM WAV), its playback through AudioTrack with the current pitch, rate and amplify,
// and the rendering that the save writes. Times are whole seconds of the source.
package com.reactlibrary;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import wav.Wav;

public class DBMedia {
    private short[] source; // interleaved samples; null when the file could not be opened
    private int channels;
    private int sampleRate;
    private int pitch;
    private float rate;
    private float amplify = 100;
    private short[] rendered;
    private float renderedTempo = 1;
    private boolean playing;
    private double startSec;
    private long startUptime;
    private AudioTrack track;
    private volatile int generation;

    DBMedia(String path) {
        try {
            Wav wav = Wav.read(new FileInputStream(path));
            channels = wav.channels;
            sampleRate = wav.sampleRate;
            source = wav.samples;
        } catch (IOException | RuntimeException e) { // unreadable or truncated: nothing open
            e.printStackTrace();
        }
    }

    private double lengthSec() {
        return source == null ? 0 : (double) source.length / channels / sampleRate;
    }

    private double positionSec() {
        double pos = playing ? startSec + (SystemClock.uptimeMillis() - startUptime) / 1000.0 * renderedTempo : startSec;
        return Math.min(pos, lengthSec());
    }

    public int getDuration() {
        return (int) Math.round(lengthSec());
    }

    /** -1 when nothing is open; the duration once playback has reached the end. */
    public int getCurrrentPostion() {
        if (source == null) return -1;
        double pos = positionSec();
        if (pos >= lengthSec()) {
            pauseAudio();
            return getDuration();
        }
        return Math.min((int) pos, Math.max(0, getDuration() - 1));
    }

    public void seekTo(int seconds) {
        boolean wasPlaying = playing;
        pauseAudio();
        startSec = Math.max(0, Math.min(seconds, lengthSec()));
        if (wasPlaying) startAudio();
    }

    /** Plays from the current position; from the end it starts again at 0. */
    public void startAudio() {
        if (source == null) return;
        if (playing) startSec = positionSec();
        if (startSec >= lengthSec()) startSec = 0;
        if (rendered == null) {
            rendered = render(source, channels, sampleRate, pitch, rate, amplify);
            renderedTempo = tempo(rate);
        }
        stopTrack();
        playing = true;
        startUptime = SystemClock.uptimeMillis();
        int from = (int) (startSec / renderedTempo * sampleRate) * channels;
        int gen = generation;
        AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate,
                channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, AudioTrack.getMinBufferSize(sampleRate,
                channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT), AudioTrack.MODE_STREAM);
        track = audioTrack;
        audioTrack.play();
        short[] pcm = rendered;
        new Thread(() -> {
            for (int i = from; i < pcm.length && gen == generation; i += 4096) {
                audioTrack.write(pcm, i, Math.min(4096, pcm.length - i));
            }
        }).start();
    }

    public void pauseAudio() {
        if (!playing) return;
        startSec = positionSec();
        playing = false;
        stopTrack();
    }

    private void stopTrack() {
        generation++;
        if (track != null) {
            track.pause();
            track.flush();
            track.release();
            track = null;
        }
    }

    public void setAudioPitch(int semitones) {
        pitch = semitones;
        changed();
    }

    /** Tempo change in percent: 0 unchanged, 50 half as fast again. */
    public void setAudioRate(float rate) {
        this.rate = rate;
        changed();
    }

    /** Gain in percent: 100 unchanged. */
    public void setAmplify(float amplify) {
        this.amplify = amplify;
        changed();
    }

    /** A new setting is heard at once, from where playback is. */
    private void changed() {
        rendered = null;
        if (playing) startAudio();
    }

    private static float tempo(float rate) {
        return Math.max(0.1f, 1 + rate / 100f);
    }

    /** Renders the source with these settings to a 16-bit PCM WAV file. */
    void render(File out, int pitch, float rate, float amplify) throws IOException {
        if (source == null) throw new IOException("Nothing open");
        short[] pcm = render(source, channels, sampleRate, pitch, rate, amplify);
        Wav.write(out, pcm, channels, sampleRate);
    }

    /**
     * Pitch shift by semitones keeping the length, tempo change keeping the pitch, and gain: a
     * time stretch (WSOLA) by pitch factor / tempo, then resampling by the pitch factor.
     */
    static short[] render(short[] in, int channels, int sampleRate, int pitch, float rate, float amplify) {
        double pitchFactor = Math.pow(2, pitch / 12.0);
        double stretch = pitchFactor / tempo(rate);
        int frames = in.length / channels;
        float[][] x = new float[channels][frames];
        for (int i = 0; i < frames * channels; i++) x[i % channels][i / channels] = in[i];
        if (Math.abs(stretch - 1) > 1e-6) x = stretch(x, stretch, sampleRate);
        int outFrames = (int) (x[0].length / pitchFactor);
        float gain = amplify / 100f;
        short[] out = new short[outFrames * channels];
        for (int f = 0; f < outFrames; f++) {
            double pos = f * pitchFactor;
            int i0 = (int) pos;
            float frac = (float) (pos - i0);
            for (int c = 0; c < channels; c++) {
                float a = x[c][i0];
                float b = i0 + 1 < x[c].length ? x[c][i0 + 1] : a;
                float v = (a + (b - a) * frac) * gain;
                out[f * channels + c] = (short) Math.max(-32768, Math.min(32767, Math.round(v)));
            }
        }
        return out;
    }

    /** Changes the length by factor keeping the pitch: Hann-windowed frames overlap-added at the best-matching offset. */
    private static float[][] stretch(float[][] x, double factor, int sampleRate) {
        int n = x[0].length;
        int win = Math.max(64, sampleRate / 25) & ~1;
        int hop = win / 2;
        int tolerance = win / 4;
        int step = Math.max(1, sampleRate / 11025);
        int outLen = (int) (n * factor);
        float[][] y = new float[x.length][outLen + win];
        float[] norm = new float[outLen + win];
        float[] window = new float[win];
        for (int i = 0; i < win; i++) window[i] = (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * i / win));
        int previous = 0;
        for (int k = 0; k * hop < outLen; k++) {
            int best = (int) Math.round(k * hop / factor);
            if (k > 0) {
                // The offset whose start best matches the natural continuation of the previous frame
                int nominal = best;
                double bestScore = -Double.MAX_VALUE;
                for (int candidate = Math.max(0, nominal - tolerance); candidate <= nominal + tolerance && candidate < n; candidate++) {
                    double dot = 0, energy = 1e-9;
                    for (int i = 0; i < hop; i += step) {
                        float a = at(x[0], previous + hop + i), b = at(x[0], candidate + i);
                        dot += a * b;
                        energy += b * b;
                    }
                    double score = dot / Math.sqrt(energy);
                    if (score > bestScore) {
                        bestScore = score;
                        best = candidate;
                    }
                }
            }
            for (int i = 0; i < win; i++) {
                for (int c = 0; c < x.length; c++) y[c][k * hop + i] += at(x[c], best + i) * window[i];
                norm[k * hop + i] += window[i];
            }
            previous = best;
        }
        float[][] out = new float[x.length][Math.max(1, outLen)];
        for (int c = 0; c < x.length; c++) {
            for (int i = 0; i < outLen; i++) out[c][i] = norm[i] > 1e-3f ? y[c][i] / norm[i] : y[c][i];
        }
        return out;
    }

    private static float at(float[] a, int i) {
        return i >= 0 && i < a.length ? a[i] : 0;
    }
}

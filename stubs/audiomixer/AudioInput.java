// Stand-in for the audio mixer library's input (see AudioMixer): samples of one source and its volume.
package audiomixer;

import java.io.IOException;
import java.io.InputStream;

import wav.Wav;

public abstract class AudioInput {
    /** 0..1, applied to every sample of this input. */
    public float volume = 1f;
    int sampleRate;
    int channels;
    short[] samples = new short[0];

    abstract void open() throws IOException;

    /** Reads a 16-bit PCM WAV's format and interleaved samples. */
    void decodeWav(InputStream in) throws IOException {
        Wav wav = Wav.read(in);
        channels = wav.channels;
        sampleRate = wav.sampleRate;
        samples = wav.samples;
    }

    /** The samples at this rate and channel count (linear interpolation; mono copied, stereo averaged). */
    float[] frames(int rate, int outChannels) {
        int inFrames = samples.length / channels;
        int outFrames = (int) ((long) inFrames * rate / sampleRate);
        float[] out = new float[outFrames * outChannels];
        for (int f = 0; f < outFrames; f++) {
            double pos = f * (double) sampleRate / rate;
            int i0 = (int) pos;
            int i1 = Math.min(i0 + 1, inFrames - 1);
            float frac = (float) (pos - i0);
            for (int c = 0; c < outChannels; c++) {
                float a = sample(i0, c, outChannels), b = sample(i1, c, outChannels);
                out[f * outChannels + c] = a + (b - a) * frac;
            }
        }
        return out;
    }

    private float sample(int frame, int channel, int outChannels) {
        if (channels == outChannels) return samples[frame * channels + channel];
        if (channels == 1) return samples[frame];
        float sum = 0;
        for (int c = 0; c < channels; c++) sum += samples[frame * channels + c];
        return sum / channels;
    }
}

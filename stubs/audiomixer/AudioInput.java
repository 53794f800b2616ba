// Stand-in for the audio mixer library's input (see AudioMixer): samples of one source and its volume.
package audiomixer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class AudioInput {
    /** 0..1, applied to every sample of this input. */
    public float volume = 1f;
    int sampleRate;
    int channels;
    short[] samples = new short[0];

    abstract void open() throws IOException;

    /** Reads a 16-bit PCM WAV file's format and interleaved samples. */
    void decodeWav(byte[] bytes) throws IOException {
        ByteBuffer wav = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        if (bytes.length < 12 || wav.getInt(0) != 0x46464952 || wav.getInt(8) != 0x45564157) throw new IOException("Not a WAV file");
        int bits = 0;
        for (int pos = 12; pos + 8 <= wav.limit(); ) {
            int id = wav.getInt(pos);
            int size = Math.min(wav.getInt(pos + 4), wav.limit() - pos - 8);
            if (id == 0x20746d66) { // "fmt "
                channels = wav.getShort(pos + 10);
                sampleRate = wav.getInt(pos + 12);
                bits = wav.getShort(pos + 22);
            } else if (id == 0x61746164 && bits == 16) { // "data"
                samples = new short[size / 2];
                wav.position(pos + 8);
                wav.slice().order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
                return;
            }
            pos += 8 + size + (size & 1);
        }
        throw new IOException("No 16-bit PCM data");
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

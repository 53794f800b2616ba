// 16-bit PCM WAV reading and writing shared by the stand-ins for the voice changer module
// (com.reactlibrary) and the audio mixer (audiomixer).
package wav;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Wav {
    public final int channels;
    public final int sampleRate;
    /** Interleaved samples. */
    public final short[] samples;

    private Wav(int channels, int sampleRate, short[] samples) {
        this.channels = channels;
        this.sampleRate = sampleRate;
        this.samples = samples;
    }

    /** Reads the whole stream (and closes it) as a 16-bit PCM WAV. */
    public static Wav read(InputStream in) throws IOException {
        byte[] bytes;
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[65536];
            for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
            bytes = out.toByteArray();
        }
        ByteBuffer wav = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        if (bytes.length < 12 || wav.getInt(0) != 0x46464952 || wav.getInt(8) != 0x45564157) throw new IOException("Not a WAV file");
        int channels = 0, sampleRate = 0, bits = 0;
        for (int pos = 12; pos + 8 <= wav.limit(); ) {
            int id = wav.getInt(pos);
            int size = Math.min(wav.getInt(pos + 4), wav.limit() - pos - 8);
            if (id == 0x20746d66) { // "fmt "
                if (wav.getShort(pos + 8) != 1) throw new IOException("Not PCM");
                channels = wav.getShort(pos + 10);
                sampleRate = wav.getInt(pos + 12);
                bits = wav.getShort(pos + 22);
            } else if (id == 0x61746164 && bits == 16) { // "data"
                short[] samples = new short[size / 2];
                wav.position(pos + 8);
                wav.slice().order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
                return new Wav(channels, sampleRate, samples);
            }
            pos += 8 + size + (size & 1);
        }
        throw new IOException("No 16-bit PCM data");
    }

    /** Writes interleaved samples as a 16-bit PCM WAV file. */
    public static void write(File file, short[] pcm, int channels, int sampleRate) throws IOException {
        ByteBuffer wav = ByteBuffer.allocate(44 + pcm.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.putInt(0x46464952).putInt(36 + pcm.length * 2).putInt(0x45564157)
                .putInt(0x20746d66).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(sampleRate).putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16)
                .putInt(0x61746164).putInt(pcm.length * 2);
        wav.asShortBuffer().put(pcm);
        try (FileOutputStream output = new FileOutputStream(file)) {
            output.write(wav.array());
        }
    }
}

// Stand-in for the audio mixer library's input read from a uri (see AudioMixer): a 16-bit PCM WAV
// from a file or android.resource uri.
package audiomixer;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GeneralAudioInput extends AudioInput {
    private final Context context;
    private final Uri uri;

    public GeneralAudioInput(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    void open() throws IOException {
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[65536];
            for (int n; (n = input.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            decodeWav(bytes.toByteArray());
        }
    }
}

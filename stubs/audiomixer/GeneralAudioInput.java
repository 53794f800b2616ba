// Stand-in for the audio mixer library's input read from a uri (see AudioMixer): a 16-bit PCM WAV
// from a file or android.resource uri.
package audiomixer;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

public class GeneralAudioInput extends AudioInput {
    private final Context context;
    private final Uri uri;

    public GeneralAudioInput(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    void open() throws IOException {
        decodeWav(context.getContentResolver().openInputStream(uri));
    }
}

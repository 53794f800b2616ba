// Stand-in for the audio mixer library's blank input (see AudioMixer): silence of a given length.
package audiomixer;

public class BlankAudioInput extends AudioInput {
    /** Length of the silence in microseconds. */
    public long durationUs;

    @Override
    void open() {
    }

    @Override
    float[] frames(int rate, int outChannels) {
        return new float[(int) (durationUs * rate / 1_000_000L) * outChannels];
    }
}

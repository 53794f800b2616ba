// Stand-in for the audio mixer library's blank input (see AudioMixer): silence; made with no length,
// it adds no frames of its own.
package audiomixer;

public class BlankAudioInput extends AudioInput {
    @Override
    void open() {
    }

    @Override
    float[] frames(int rate, int outChannels) {
        return new float[0];
    }
}

/*
 * Builds a GeneratorSequence from seed 1 and a doubling step that returns null once the double
 * would pass 16 (16 doubles to 32), then lists it twice.
 */
package app.sequence;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import kotlin.sequences.SequencesKt;

import org.junit.Test;

public class GeneratorSequenceTest {
    @Test
    public void doublesFromOneUntilNullPastSixteen() {
        GeneratorSequence<Integer> sequence = new GeneratorSequence<>(() -> 1, x -> x * 2 <= 16 ? x * 2 : null);
        assertEquals(Arrays.asList(1, 2, 4, 8, 16), SequencesKt.toList(sequence));
        // Each iterator starts again from the seed.
        assertEquals(Arrays.asList(1, 2, 4, 8, 16), SequencesKt.toList(sequence));
    }
}

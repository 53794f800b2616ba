/*
 * Checks that splitting "a,,b," on a comma keeps both the empty piece between the commas and the
 * trailing empty piece, and checks the matcher's toString form.
 */
package text;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class SplitterTest {
    @Test
    public void splitsOnOneCharacterKeepingEmptyPieces() {
        Splitter splitter = new Splitter(new CharSplitStrategy(new CharMatcher.SingleCharMatcher(',')));
        assertEquals(Arrays.asList("a", "", "b", ""), splitter.split("a,,b,"));
        assertEquals("CharMatcher.is('\\u002C')", new CharMatcher.SingleCharMatcher(',').toString());
    }
}

/*
 * Splits a character sequence on a single-character separator into an unmodifiable list, with no
 * trimming, no limit, and empty pieces kept. split drives a SplitterIterator to exhaustion.
 * SplitState holds the cursor and the settings copied from the splitter.
 */
package text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Splitter {

    public final CharMatcher trimmer;
    public final SplitStrategy strategy;
    public final int limit;

    public final List<String> split(CharSequence sequence) {

        // A null sequence or strategy throws NullPointerException here, before any iteration.
        sequence.getClass();
        // Any SplitStrategy other than CharSplitStrategy fails here with ClassCastException.
        CharSplitStrategy cs = (CharSplitStrategy) this.strategy;
        cs.getClass();
        SplitterIterator iterator = new SplitterIterator(cs, this, sequence);
        ArrayList result = new ArrayList();
        while (iterator.hasNext()) {
            result.add(iterator.next());
        }
        return Collections.unmodifiableList(result);
    }


    public Splitter(CharSplitStrategy charSplitStrategy) {
        this.strategy = charSplitStrategy;
        this.trimmer = CharMatcher.NoneMatcher.NONE;
        // With Integer.MAX_VALUE as the limit, the rest-of-sequence rule starts only after
        // Integer.MAX_VALUE - 1 pieces.
        this.limit = Integer.MAX_VALUE;
    }

    public interface SplitStrategy {

    }

    public static abstract class SplitState extends AbstractSplitIterator<String> {
        public int offset;
        public final CharSequence sequence;
        public final CharMatcher trimmer;
        public final boolean omitEmpty;
        public int remainingLimit;

        public SplitState(Splitter splitter, CharSequence charSequence) {
            this.offset = 0;
            this.trimmer = splitter.trimmer;
            // omitEmpty is fixed at false, so empty pieces, such as the one after a trailing
            // separator, are kept.
            this.omitEmpty = false;
            this.remainingLimit = splitter.limit;
            this.sequence = charSequence;
        }
    }
}

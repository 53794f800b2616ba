/*
 * Holds the single-character matcher that SplitterIterator searches for as the piece separator.
 */
package text;

public final class CharSplitStrategy implements Splitter.SplitStrategy {
    public final CharMatcher matcher;


    public CharSplitStrategy(CharMatcher.SingleCharMatcher matcher) {
        this.matcher = matcher;
    }


}

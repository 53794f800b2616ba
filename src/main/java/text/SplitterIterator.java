/*
 * Pairs the split state with its strategy so that AbstractSplitIterator can reach the separator
 * matcher by casting to this class.
 */
package text;

public final class SplitterIterator extends Splitter.SplitState {
    public final CharSplitStrategy strategy;

    public SplitterIterator(CharSplitStrategy charSplitStrategy, Splitter splitter, CharSequence charSequence)  {
        super(splitter, charSequence);
        this.strategy = charSplitStrategy;
    }
}

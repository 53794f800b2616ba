/*
 * Lazily produces the pieces of a character sequence split on a separator matcher, computing one
 * piece ahead in hasNext and handing it out in next. The computation casts this to
 * Splitter.SplitState and SplitterIterator to read the cursor offset, sequence, trimmer,
 * omit-empty flag, remaining limit and separator matcher, so only those subclasses can run it.
 * state records whether a piece is ready, pending, exhausted or being computed.
 */
package text;

import java.util.Iterator;
import java.util.NoSuchElementException;

import enums.EnumOrdinals;

public abstract class AbstractSplitIterator<T> implements Iterator<T> {

    /**
     * Piece computed by hasNext and held until next takes it.
     */
    public String next;
    // 1: next piece ready, 2: not computed yet, 3: done, 4: computing or failed
    public int state = 2;

    /**
     * A state of 4 throws. Otherwise the ordinal of the state picks the path: 0 returns true at
     * once, 2 returns false, and any other value computes the next piece.
     */
    @Override public final boolean hasNext() {

        int state = this.state;
        boolean hasNext = false;
        if (state == 4) {
            throw new IllegalStateException();
        }
        int ordinal = EnumOrdinals.ordinal(state);
        if (ordinal != 0) {
            if (ordinal != 2) {
                // Set before computing, so a reentrant call, or a call after an exception during
                // computation, throws instead of reading half-updated fields.
                this.state = 4;

                Splitter.SplitState self = (Splitter.SplitState) this;
                search:
                while (true) {
                    int start = self.offset;
                    String piece;
                    while (true) {
                        int offset = self.offset;
                        // An offset of -1 means the whole sequence has been consumed, so the
                        // iterator finishes without a piece.
                        if (offset == -1) {
                            self.state = 3;
                            piece = null;
                            break;
                        }
                        SplitterIterator splitterIterator = (SplitterIterator) self;
                        int end = splitterIterator.strategy.matcher.indexIn(splitterIterator.sequence, offset);
                        CharSequence charSequence = self.sequence;
                        // With no further separator, the piece runs to the end and offset becomes
                        // -1, so the following call finishes. Otherwise offset moves just past the
                        // one-character separator.
                        if (end == -1) {
                            end = charSequence.length();
                            self.offset = -1;
                        } else {
                            self.offset = end + 1;
                        }
                        int separatorEnd = self.offset;
                        if (separatorEnd == start) {
                            // no progress was made: advance by one character and search again
                            separatorEnd++;
                            self.offset = separatorEnd;
                            if (separatorEnd > charSequence.length()) {
                                self.offset = -1;
                            }
                            continue;
                        }
                        CharMatcher trimmer = self.trimmer;
                        // Trims matching characters from both ends; the default trimmer matches
                        // nothing.
                        while (start < end && trimmer.matches(charSequence.charAt(start))) {
                            start++;
                        }
                        while (end > start && trimmer.matches(charSequence.charAt(end - 1))) {
                            end--;
                        }
                        // An empty piece is skipped by restarting, with start taken from the
                        // updated offset.
                        if (self.omitEmpty && start == end) {
                            continue search;
                        }
                        // With a limit of 2 on "a,b,c", the first piece "a" leaves remainingLimit
                        // at 1, and the second piece becomes "b,c".
                        int remainingLimit = self.remainingLimit;
                        if (remainingLimit == 1) {
                            // the last allowed piece takes the rest of the sequence
                            end = charSequence.length();
                            self.offset = -1;
                            while (end > start && trimmer.matches(charSequence.charAt(end - 1))) {
                                end--;
                            }
                        } else {
                            self.remainingLimit = remainingLimit - 1;
                        }
                        piece = charSequence.subSequence(start, end).toString();
                        break;
                    }
                    this.next = piece;
                    // The last piece still reports true even though offset is already -1; the done
                    // state is reached only on the following call. For example, "a," yields "a",
                    // then "", then ends.
                    if (this.state != 3) {
                        this.state = 1;
                        hasNext = true;
                    }
                    return hasNext;
                }
            }
            return hasNext;
        }
        return true;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = 2;
        String result = this.next;
        this.next = null;
        return (T) result;
    }

    @Override public final void remove() {
        throw new UnsupportedOperationException();
    }

}

/*
 * Character predicates for splitting: matches is the single test, and indexIn scans forward for
 * the first match. SingleCharMatcher serves as the separator, and NoneMatcher, which matches
 * nothing, serves as the default trimmer. CharPredicateMatcher also exposes these matchers as
 * Guava predicates.
 */
package text;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;

public abstract class CharMatcher implements Predicate<Character> {

    public abstract boolean matches(char c);

    /**
     * start may equal the length, which returns -1. A start outside 0..length makes
     * checkPositionIndex throw IndexOutOfBoundsException.
     */
    public int indexIn(CharSequence sequence, int start) {
        int length = sequence.length();
        Preconditions.checkPositionIndex(start, length);
        for (int i = start; i < length; i++) {
            if (matches(sequence.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    public static abstract class CharPredicateMatcher extends CharMatcher {

        /**
         * Unboxes the Character, so a null argument throws NullPointerException.
         */
        @Override
        @Deprecated
        public final boolean apply(Character obj) {
            return matches(obj);
        }

    }


    public static final class SingleCharMatcher extends CharPredicateMatcher {

        public final char character;


        public SingleCharMatcher(char character) {
            this.character = character;
        }

        @Override public final boolean matches(char c) {
            return c == character;
        }

        /**
         * Writes the code unit as a backslash, a u and four hex digits, filled from the lowest
         * nibble at the end. A comma gives digits 002C.
         */
        @Override public final String toString() {
            int remaining = this.character;
            char[] digits = {'\\', 'u', '\0', '\0', '\0', '\0'};
            for (int index = 0; index < 4; index++) {
                digits[5 - index] = "0123456789ABCDEF".charAt(remaining & 15);
                remaining >>= 4;
            }
            return "CharMatcher.is('" + String.copyValueOf(digits) + "')";
        }
    }

    public static abstract class NamedMatcher extends CharPredicateMatcher {
        public final String description;

        /**
         * The description is fixed, so every subclass prints as the none matcher.
         */
        public NamedMatcher() {
            this.description = "CharMatcher.none()";
        }

        @Override public final String toString() {
            return description;
        }

    }


    public static final class NoneMatcher extends NamedMatcher {
        public static final NoneMatcher NONE = new NoneMatcher();

        /**
         * Still validates start like the general version, then returns -1 without scanning.
         */
        @Override public final int indexIn(CharSequence charSequence, int start) {
            Preconditions.checkPositionIndex(start, charSequence.length());
            return -1;
        }

        @Override public final boolean matches(char c) {
            return false;
        }
    }

}

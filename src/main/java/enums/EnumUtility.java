/*
 * Plain subtraction gives negative, zero or positive, so 2 against 5 gives -3.
 */
package enums;

public final class EnumUtility {
    // Compares two enum values stored as ordinal plus one, as Enum.compareTo does.
    public static int compare(int first, int second) {
        return first - second;
    }
}

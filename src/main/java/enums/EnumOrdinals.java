/*
 * Converts a stored value back to its zero-based ordinal, so 3 gives 2.
 */
package enums;

public final class EnumOrdinals {
    // An enum value stored as an int is its ordinal plus one.
    public static int ordinal(int value) {
        return value - 1;
    }
}

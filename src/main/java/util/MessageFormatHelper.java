/*
 * Joins with no separator, so the message must end with its own spacing; a null value appends
 * null.
 */
package util;

/**
 * Builds the messages the binding mapper throws.
 */
public final class MessageFormatHelper {
    private MessageFormatHelper() {
    }

    /** The message followed by the value, e.g. "... Received: layout/activity_main_0". */
    public static String format(String message, Object value) {
        return message + value;
    }
}

/*
 * Holds one process-wide SharedPreferences in a static field, which stays null until some code
 * assigns it.
 */
package app.di;

import android.content.SharedPreferences;

public final class SharedPrefs {
    public static SharedPreferences preferences;
}

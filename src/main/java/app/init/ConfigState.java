/*
 * Holds config state: a fixed enabled switch chosen at construction, plus a mutable config object
 * and consent flag.
 */
package app.init;

import java.util.concurrent.TimeUnit;

import wc.h_2;

public final class ConfigState implements ConfigCallback {
    /**
     * Equals 1000 milliseconds.
     */
    public static final long ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1L);
    public final boolean enabled;

    public h_2 config;
    public boolean consented;

    public ConfigState(boolean enabled) {
        this.enabled = enabled;
    }

    public static final class Placeholder {
    }
}

// Stand-in for Firebase Remote Config FirebaseRemoteConfig: not served on Maven Central. There is no server: it
// holds the defaults it is given and returns them from its getters, and a fetch completes unsuccessfully.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return new Task<>(true);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
        return new Task<>(true);
    }

    public Task<Boolean> fetchAndActivate() {
        // Never fetches; the task always fails, unlike Firebase.
        return new Task<>(false);
    }

    public boolean getBoolean(String key) {
        Object value = defaults.get(key);
        // Only "true" counts here; Firebase also accepts 1 or yes.
        return value != null && Boolean.parseBoolean(value.toString());
    }
}

/*
 * A stateless singleton that can be passed where Kotlin expects a function from
 * FirebaseRemoteConfigSettings.Builder to Unit. It returns Unit.INSTANCE, as that function type
 * requires.
 */
package ads;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The splash's remote config settings: fetch at most once an hour.
 */
public final class RemoteConfigSettingsInit implements Function1<FirebaseRemoteConfigSettings.Builder, Unit> {
    public static final RemoteConfigSettingsInit INSTANCE = new RemoteConfigSettingsInit();

    @Override
    public Unit invoke(FirebaseRemoteConfigSettings.Builder builder) {
        // Within 3600 seconds of a successful fetch, later fetches are answered from cached
        // values.
        builder.setMinimumFetchIntervalInSeconds(3600L);
        return Unit.INSTANCE;
    }
}

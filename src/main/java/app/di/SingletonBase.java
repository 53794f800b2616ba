package app.di;

import flags.SingletonFlags;
import generated.GeneratedComponent;

/**
 * Application-wide interfaces, including GlobalAppInjector, that SingletonComponent must
 * implement.
 */
public abstract class SingletonBase implements GlobalAppInjector, SingletonFlags.FlagsEntryPoint, dagger.hilt.android.internal.managers.c_2.a_2, GeneratedComponent {
}

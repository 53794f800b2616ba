package app.di;

import components.RetainedComponent;
import generated.GeneratedComponent;

/**
 * Interfaces the retained component must implement so callers can cast it.
 */
public abstract class ActivityRetainedBase implements RetainedComponent, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3, GeneratedComponent {
}

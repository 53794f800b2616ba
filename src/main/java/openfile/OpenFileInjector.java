/*
 * Context-available listener that runs dependency injection for the open-file activity once, using
 * the activity's injected flag as a guard.
 */
package openfile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.tools.magiceffects.voicechanger.ui.component.open_file.OpenFileActivity;

public final class OpenFileInjector implements OnContextAvailableListener {
    public final Hilt_OpenFileActivity activity;

    public OpenFileInjector(Hilt_OpenFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before inject runs, so any later callback does nothing, even if this
            // injection fails.
            activity.injected = true;
            ComponentInjector injector = (ComponentInjector) activity.generatedComponent();
            // Fails if the host is not an OpenFileActivity
            OpenFileActivity openFileActivity = (OpenFileActivity) activity;
            injector.inject();
        }
    }
}

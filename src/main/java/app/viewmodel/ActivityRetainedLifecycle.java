/*
 * Keeps a set of cleared listeners and calls each one when notifyCleared runs, serving as Hilt's
 * retained lifecycle for the activity scope.
 */
package app.viewmodel;

import dagger.hilt.android.internal.ThreadUtil;
import dagger.hilt.android.lifecycle.RetainedLifecycle;
import dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener;

import java.util.HashSet;
import java.util.Iterator;

public final class ActivityRetainedLifecycle implements RetainedLifecycle {
    /**
     * A HashSet, so a listener added twice is registered once and the calling order is not fixed.
     */
    public final HashSet listeners;

    public ActivityRetainedLifecycle() {
        super();
        this.listeners = new HashSet();
    }

    @Override
    public void addOnClearedListener(OnClearedListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void removeOnClearedListener(OnClearedListener listener) {
        this.listeners.remove(listener);
    }

    public final void notifyCleared() {
        // Throws when called off the main thread, before any listener runs.
        ThreadUtil.ensureMainThread();
        Iterator<OnClearedListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onCleared();
        }
    }
}

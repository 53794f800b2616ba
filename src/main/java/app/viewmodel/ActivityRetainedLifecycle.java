package app.viewmodel;

import android.os.Looper;
import cleared.OnClearedListener;
import jvminternal.Preconditions;
import retained.RetainedLifecycle;

import java.util.HashSet;
import java.util.Iterator;

public final class ActivityRetainedLifecycle implements RetainedLifecycle {
    public final HashSet listeners;

    public ActivityRetainedLifecycle() {
        super();
        this.listeners = new HashSet();
    }

    public final void notifyCleared() {
        // The main thread is captured lazily, once, and reused for every later check.
        if (Preconditions.mainThread == null) {
            Preconditions.mainThread = Looper.getMainLooper().getThread();
        }
        // Off the main thread this throws before any listener runs.
        if (Thread.currentThread() != Preconditions.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        // This is HashSet iteration, so listeners run in no fixed order.
        Iterator<OnClearedListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onCleared();
        }
    }
}

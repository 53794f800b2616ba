// Stand-in for Google Play services Tasks Task: an already finished task, successful or not.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // Called at once; Play services posts it.
        listener.onComplete(this);
        return this;
    }
}

/*
 * Success is judged from the task alone; a failure leaves isLoaded as it was, and with no listener
 * set the result goes unreported.
 */
package remoteconfig

import ads.Flags
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Ends the splash's fetchAndActivate: on success the flags count as loaded; either way
 * Flags.listener is told.
 */
class RemoteConfigCompleteListener : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            Flags.isLoaded = true
            Flags.listener?.onRemoteConfigLoaded()
        } else {
            Flags.listener?.onRemoteConfigFailed()
        }
    }
}

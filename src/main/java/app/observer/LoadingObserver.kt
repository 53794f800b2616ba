/*
 * Maps each value a Boolean LiveData emits to one call on the activity, so every true value that
 * is emitted calls showLoading again.
 */
package app.observer

import androidx.lifecycle.Observer
import app.ui.BaseBindingActivity

/**
 * Shows the activity's loading dialog while the value is true, hides it otherwise.
 */
class LoadingObserver(private val activity: BaseBindingActivity<*>) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            activity.showLoading()
        } else {
            activity.hideLoading()
        }
    }
}

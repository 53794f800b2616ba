/*
 * Handles results that come back to OpenFileActivity. Any code other than RESULT_OK, including the
 * RESULT_CANCELED a back press returns, is ignored, so no new ad request is made.
 */
package app.callback

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.tools.magiceffects.voicechanger.ui.component.open_file.OpenFileActivity

/**
 * Back from the effect screen: RESULT_OK reloads the banner, as My files does.
 */
class ActivityResultHandler(private val activity: OpenFileActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.initAdmob()
        }
    }
}

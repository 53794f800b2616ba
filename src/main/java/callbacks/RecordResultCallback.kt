/*
 * Handles results that come back to RecordAndChangeActivity. Only RESULT_OK calls initAdmob, so a
 * back press, which returns RESULT_CANCELED, leaves the current ad in place.
 */
package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.tools.magiceffects.voicechanger.ui.component.record_and_change.RecordAndChangeActivity

/**
 * Coming back to the record screen with RESULT_OK reloads its ad.
 */
class RecordResultCallback(private val activity: RecordAndChangeActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.initAdmob()
        }
    }
}

/*
 * Counts up by running a countdown that never realistically ends and subtracting the time left
 * from its length.
 */
package timer

import android.os.CountDownTimer
import java.util.Locale
import com.tools.magiceffects.voicechanger.ui.component.record_and_change.RecordAndChangeActivity

/**
 * Ticks each second while recording: stores the whole seconds recorded in the activity and shows
 * them as HH:mm:ss in tv_time. The first tick comes at start and shows 00:00:00.
 */
class RecordingCountDownTimer(private val activity: RecordAndChangeActivity) :
    CountDownTimer(TOTAL_MILLIS, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // Elapsed whole seconds, so 3725 s formats as 01:02:05.
        val seconds = ((TOTAL_MILLIS - millisUntilFinished) / 1000L).toInt()
        activity.recordedSeconds = seconds
        activity.mBinding.tvTitle.text =
            String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    override fun onFinish() {}

    companion object {
        /**
         * Half of Long.MAX_VALUE, so adding it to the current clock inside CountDownTimer cannot
         * overflow.
         */
        private const val TOTAL_MILLIS = Long.MAX_VALUE / 2
    }
}

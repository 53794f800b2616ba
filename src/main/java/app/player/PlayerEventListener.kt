/*
 * onEvents receives all events of one looper pass together, so the state check runs at most once
 * per batch. A batch without a playback state change, such as a play or pause toggle alone, does
 * nothing. The Long duration is narrowed to Int for the bar.
 */
package app.player

import com.google.android.exoplayer2.Player
import com.tools.magiceffects.voicechanger.ui.component.media_player.MediaPlayerActivity

/**
 * When the player is ready its duration becomes the arc bar's max; each state change (re)starts
 * the position updates.
 */
class PlayerEventListener(private val activity: MediaPlayerActivity) : Player.Listener {
    override fun onEvents(player: Player, events: Player.Events) {
        if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED)) {
            if (player.playbackState == Player.STATE_READY) {
                activity.mBinding.arcSeekBar.max = player.duration.toInt()
            }
            activity.updateProgressBar()
        }
    }
}

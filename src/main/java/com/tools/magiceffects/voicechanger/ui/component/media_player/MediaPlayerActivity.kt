/*
 * Plays one audio file in an ExoPlayer and mirrors the playback position on an arc seek bar and a
 * time label. The file's path and display name arrive as intent extras. initViews builds the
 * player only when a path extra is present, so every later method goes through the nullable
 * player. Tapping or dragging the arc bar seeks to the bar's progress, which updateProgressBar
 * writes in milliseconds. Pausing the activity halts playback and restarting resumes it. Back
 * stops and releases the player, then finishes with RESULT_OK.
 */
package com.tools.magiceffects.voicechanger.ui.component.media_player

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityMediaPlayerBinding
import extensions.setOnClick
import app.media.MediaUtils
import app.player.PlayerEventListener
import app.ui.BaseBindingActivity
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.king.view.arcseekbar.ArcSeekBar
import com.tools.magiceffects.voicechanger.R
import java.io.File
import kotlinx.coroutines.launch

class MediaPlayerActivity : BaseBindingActivity<ActivityMediaPlayerBinding>() {
    /**
     * Stays null when the path extra is missing; every use is a safe call, so the controls then do
     * nothing.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * One shared Runnable, so updateProgressBar can hand the same object to removeCallbacks and
     * postDelayed.
     */
    private val progressRunnable = Runnable { updateProgressBar() }

    override fun getLayoutActivity(): Int {
      return R.layout.activity_media_player
    }

    override fun onClickViews() {
        super.onClickViews()
        mBinding.ivBack.setOnClick { onBackPressed() }
    }

    override fun initViews() {
        super.initViews()
        // Without this extra no player is built, and the player view is given none.
        intent.getStringExtra("EXTRA_PATH_AUDIO")?.let { path ->
            player = SimpleExoPlayer.Builder(this)
                .setSeekBackIncrementMs(15000L)
                .setSeekForwardIncrementMs(15000L)
                .build()
                .also { exo ->
                    val userAgent = Util.getUserAgent(this, getString(R.string.app_name))
                    // A file uri keeps a name with #, ? or % whole, and DefaultDataSource reads it as
                    // a local file.
                    val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(this, userAgent))
                        .createMediaSource(MediaItem.fromUri(Uri.fromFile(File(path))))
                    mBinding.playerView.setPlayer(exo)
                    mBinding.playerView.keepScreenOn = true
                    exo.prepare(mediaSource)
                    exo.addListener(PlayerEventListener(this))
                    exo.playWhenReady = true
                }

        }
        intent.getStringExtra("EXTRA_FILE_NAME")?.let { name ->
            mBinding.tvFileName.text = name
        }
        mBinding.playerView.setControllerHideOnTouch(false)
        mBinding.arcSeekBar.setOnChangeListener(object : ArcSeekBar.OnChangeListener {
            override fun onSingleTapUp() {

                // A tap seeks to the bar's current progress, read as milliseconds, the same unit
                // updateProgressBar writes into it.
                player?.seekTo(mBinding.arcSeekBar.progress.toLong())

            }

            override fun onStopTrackingTouch(isCanDrag: Boolean) {
                // A drag seeks only when the bar reports it could be dragged; otherwise the
                // position is left as it was.
                if (isCanDrag) {
                    player?.seekTo(mBinding.arcSeekBar.progress.toLong())
                }
            }

            override fun onProgressChanged() {}

            override fun onStartTrackingTouch() {}

        })
    }

    override fun onBackPressed() {
        try {
            // An exception during stop or release is only logged, so the result is still set and
            // the activity still finishes.
            player?.playWhenReady = false
            player?.stop()
            player?.release()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        setResult(RESULT_OK)
        onFinish()
    }

    override fun onPause() {
        super.onPause()
        try {
            // Only playWhenReady changes, so the loaded media and position stay in place for
            // onRestart to resume.
            player?.playWhenReady = false
            player?.playbackState
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRestart() {
        super.onRestart()
        try {
            player?.playWhenReady = true
            player?.playbackState
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back releases the player itself; a rotation or any other finish releases it here, which
     * also ends the progress loop.
     */
    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }

    fun updateProgressBar() {
        val mainHandler = Handler(Looper.getMainLooper())
        // With no player the position reads as 0, so the label and the bar show the start.
        val currentPosition = player?.currentPosition ?: 0L
        lifecycleScope.launch {
            mBinding.tvCurrentTime.text = MediaUtils.formatTime(currentPosition)
            mBinding.arcSeekBar.progress = currentPosition.toInt()
        }
        mainHandler.removeCallbacks(progressRunnable)
        val state = player?.playbackState ?: Player.STATE_IDLE
        // Idle and ended states post nothing, so the refresh loop stops there until
        // updateProgressBar is called again.
        if (state != Player.STATE_IDLE && state != Player.STATE_ENDED) {
            var delayMs: Long
            if (player?.playWhenReady == true && state == Player.STATE_READY) {
                // Schedule the next update close to the next whole second of playback
                delayMs = 1000 - currentPosition % 1000
                // At 3850 ms the gap is 150 ms, under 200, so the wait becomes 1150 ms and lands
                // on 5000 ms. At 3300 ms the wait is 700 ms and lands on 4000 ms.
                if (delayMs < 200) {
                    delayMs += 1000
                }
            } else {
                // While paused or buffering, the refresh simply repeats once a second, without
                // aligning to whole seconds.
                delayMs = 1000
            }
            mainHandler.postDelayed(
                progressRunnable,
                delayMs
            )
        }
    }
}

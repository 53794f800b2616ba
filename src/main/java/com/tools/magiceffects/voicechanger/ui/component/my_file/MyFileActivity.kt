/*
 * Lists the audio files found in one directory and lets the user play each one or open a menu of
 * actions for it. initViews loads the banner and asks the view model to scan the target directory.
 * observerData hands each list the view model publishes to the adapter, so the lateinit adapter
 * from onClickViews must exist before the first list arrives. A row tap starts MediaPlayerActivity
 * through resultLauncher, and an OK result from it reloads the banner.
 */
package com.tools.magiceffects.voicechanger.ui.component.my_file

import android.os.Environment
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import list.audio.FileListAdapter
import ads.Flags
import ads.NativeAdManager
import app.ui.BaseBindingActivity
import app.binding.ActivityMyFileBinding
import app.decoration.SpacingDecoration
import app.dialog.AudioItemMenuDialog
import extensions.setOnClick
import com.tools.magiceffects.voicechanger.R
import com.tools.magiceffects.voicechanger.ui.component.media_player.MediaPlayerActivity
import java.io.File
import model.AudioItem

class MyFileActivity : BaseBindingActivity<ActivityMyFileBinding>() {

    private val viewModelDelegate = viewModels<MyFileViewModel>()
    val viewModel get() = viewModelDelegate.value
    lateinit var adapter: FileListAdapter
    /**
     * Registered as a field initializer, before the activity starts, as registerForActivityResult
     * requires. The player's back path returns RESULT_OK, which triggers initAdmob again.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                initAdmob()
            }
        }

    override fun getLayoutActivity(): Int {
        return R.layout.activity_my_file

    }

    override fun onBackPressed() {
        setResult(RESULT_OK)
        onFinish()
    }

    override fun initViews() {
        super.initViews()
        initAdmob()
        viewModel.loadAudioFromDevice(this, getOrCreateTargetDir().absolutePath)
    }

    /**
     * Uses a MyVoiceEffect folder under the shared Music directory and creates it when missing. If
     * anything here throws, the app's private files directory is used instead.
     */
    private fun getOrCreateTargetDir(): File {
        return try {
            val musicDir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                "MyVoiceEffect"
            )
            if (!musicDir.exists()) {
                musicDir.mkdirs()
            }
            musicDir
        } catch (ex: Exception) {
            this.filesDir
        }
    }

    override fun onClickViews() {
        super.onClickViews()
        mBinding.ivBack.setOnClick { onBackPressed() }
        mBinding.rvFiles.also { rv ->
            rv.setHasFixedSize(true)
            // The first lambda opens the player with the "EXTRA_PATH_AUDIO" and "EXTRA_FILE_NAME"
            // keys that MediaPlayerActivity reads. The second lambda shows a dialog with share,
            // rename, set-as-sound and delete actions, each bound to that one item.
            adapter = FileListAdapter(this, { item ->
                showActivity(
                    MediaPlayerActivity::class.java,
                    bundleOf(
                        "EXTRA_PATH_AUDIO" to item.path,
                        "EXTRA_FILE_NAME" to item.name
                    ),
                    resultLauncher
                )
            }, {
                AudioItemMenuDialog(
                    this,
                    ShareFileAction(it, this),
                    RenameFileAction(it, this),
                    SetAsSoundAction(it, this),
                    DeleteFileAction(it, this)
                ).show()
            }, 1, { _, _ -> })
            rv.addItemDecoration(
                SpacingDecoration(this)
            )
            rv.setAdapter(adapter)
        }
    }

    override fun observerData() {
        super.observerData()
        viewModel.audioListData.observe(this) {
            // ViewState.LOADING, set while a reload runs, leaves the rows as they are.
            if (it is List<*>) {
                // The copy gives the adapter its own list, separate from the view model's backing
                // list that later loads refill.
                @Suppress("UNCHECKED_CAST")
                adapter.updateData(
                    ArrayList(it as List<AudioItem>))
            }
        }
    }

    /**
     * Clearing the container first means repeated calls, from initViews and from each OK player
     * result, leave a single placeholder for the banner load. The flag passed is the remote config
     * value banner_my_file. It is false when the config is not loaded yet or when reading it
     * throws.
     */
    fun initAdmob() {
        mBinding.frBanner.removeAllViews()
        val view =
            LayoutInflater.from(this)
                .inflate(R.layout.layout_banner_control, mBinding.frBanner, false)
        mBinding.frBanner.addView(view)
        NativeAdManager.loadBanner(
            this,
            "ca-app-pub-0000000000000000/0000000000",
            mBinding.frBanner,
            try {
                if (Flags.isLoaded)
                    Flags.remoteConfig.getBoolean("banner_my_file")
                else
                    false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        )
    }
}

/*
 * Shows the save screen with a banner ad. The banner loads when the views are set up, and again
 * whenever MainActivity, opened from the home button, returns RESULT_OK through resultLauncher.
 * Back and home both close this screen, and back reports RESULT_OK to the caller.
 */
package com.tools.magiceffects.voicechanger.ui.component.save

import ads.Flags
import ads.NativeAdManager
import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.BaseBindingActivity
import com.tools.magiceffects.voicechanger.R
import com.tools.magiceffects.voicechanger.ui.component.main.MainActivity
import common.NetworkUtils
import app.binding.SaveBaseBinding
import extensions.setOnClick
import extensions.hide

class SaveActivity : BaseBindingActivity<SaveBaseBinding>() {
    override fun getLayoutActivity() = R.layout.activity_save

    override fun initViews() {
        super.initViews()
        loadBanner()
    }

    fun loadBanner() {
        // The container is hidden when offline, but the flag check below runs regardless of
        // network state.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mBinding.container.hide()
        }
        if (Flags.showBannerSave()) {
            NativeAdManager.loadBanner(
                this,
                "YOUR_BANNER_SAVE_AD_UNIT_ID",
                mBinding.container,
                Flags.showBannerSave()
            )
        }
    }

    override fun onBackPressed() {
        // RESULT_OK lets the activity that opened this screen react to its closing.
        setResult(Activity.RESULT_OK)
        onFinish()
    }

    override fun onClickViews() {
        super.onClickViews()
        mBinding.back.setOnClick {
            onBackPressed()
        }
        mBinding.home.setOnClick {
            showActivity(MainActivity::class.java, null, resultLauncher)
            finish()
        }
    }

    /**
     * Registered in a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                loadBanner()
            }
        }
}

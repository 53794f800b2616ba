/*
 * Settings screen that shows a version label and wires buttons to close, open language selection,
 * rate the app and open the privacy policy in a browser. Language selection is launched through
 * resultLauncher, which is registered when the activity is constructed. Back and the icon both
 * leave through onFinish.
 */
package com.tools.magiceffects.voicechanger.ui.component.settings

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import app.ui.BaseBindingActivity
import com.tools.magiceffects.voicechanger.R
import com.tools.magiceffects.voicechanger.ui.component.language.LanguageActivity
import app.binding.BaseSettingsBinding
import ui.dialog.RatingDialog
import extensions.setOnClick
import rating.RatingPrompt

class SettingActivity : BaseBindingActivity<BaseSettingsBinding>() {

    override fun getLayoutActivity() = R.layout.activity_settings
    @SuppressLint("SetTextI18n")
    override fun initViews() {
        super.initViews()

        // The label joins the localized prefix with a fixed version literal, which is why the lint
        // warning is suppressed.
        mBinding.version.text =
            getString(R.string.txt_version) + ": 1.0.7"
    }

    override fun onBackPressed() {
        onFinish()
    }

    override fun onClickViews() {
        super.onClickViews()
        mBinding.icon.setOnClick {
            onFinish()
        }

        mBinding.language.setOnClick {
            showActivity(
                LanguageActivity::class.java,
                bundleOf("KEY_SETTING" to true),
                resultLauncher
            )
        }

        mBinding.rateUs.setOnClick {
            // The rated flag is committed synchronously before the dialog appears, so it is stored
            // even if showing the dialog fails.
            val editor = getSharedPreferences("data", MODE_PRIVATE).edit()
            editor.putBoolean("rated", true)
            editor.commit()
            val ratingDialog: Dialog = RatingDialog(
                this@SettingActivity,
                RatingPrompt.LaterAction(this@SettingActivity, false, false),
                RatingPrompt.RateAction(false, this@SettingActivity)
            )
            // show can throw BadTokenException when the activity's window is no longer valid. The
            // exception is logged and the tap does nothing more.
            try {
                ratingDialog.show()
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
            }
        }

        mBinding.privacyPolicy.setOnClick {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy")))
        }
    }

    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {

            }
        }
}

/*
 * Asks for the audio-recording and storage or media permissions and opens MainActivity once all of
 * them are granted. The permission set depends on the API level: from TIRAMISU on it is
 * RECORD_AUDIO and READ_MEDIA_AUDIO, and below that it is RECORD_AUDIO plus read and write
 * external storage. Both trCheck and btnContinue either start MainActivity or request the missing
 * permissions through EasyPermissions with request code 1111. The system's answer arrives in
 * onRequestPermissionsResult, which checks the full list again. For native ads the screen
 * registers itself as NativeAdManager's listener in initViews, and both ad callbacks only hide the
 * shimmer placeholder.
 */
package com.tools.magiceffects.voicechanger.ui.component.permission

import android.content.Intent
import android.os.Build
import ads.NativeAdListener
import ads.NativeAdManager
import app.binding.PermissionBaseBinding
import app.ui.BaseBindingActivity
import pub.devrel.easypermissions.EasyPermissions
import com.tools.magiceffects.voicechanger.R
import com.tools.magiceffects.voicechanger.ui.component.main.MainActivity
import extensions.hide
import extensions.setOnClick

class PermissionActivity : BaseBindingActivity<PermissionBaseBinding>(), NativeAdListener {

    override fun initViews() {
        super.initViews()
        // The shimmer is hidden at once, and both ad callbacks hide it again, so this screen never
        // shows a placeholder.
        NativeAdManager.nativeAdListener = this
        mBinding.includedBinding.shimmerNativeLarge.hide()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only this screen's own registration is cleared: the next screen may already hold it.
        if (NativeAdManager.nativeAdListener === this) NativeAdManager.nativeAdListener = null
    }

    override fun getLayoutActivity(): Int {
        return R.layout.activity_permission
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The base activity sees the result first. After that, the code here decides from the
        // current permission state rather than from grantResults.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This list has to match the lists in both click handlers. If it differed, a result could
        // open MainActivity while a tap would still request permissions, or the reverse.
        val permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf("android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO")
        } else {
            arrayOf(
                "android.permission.RECORD_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        }
        // Every permission in the list must be granted. A single denial keeps the user here and
        // passes the result to EasyPermissions.onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, *permissionList)) {
            val intent = Intent(this@PermissionActivity, MainActivity::class.java)
            // At runtime this is the simple name of the running class, which for this class is
            // "PermissionActivity", the same value the click handlers pass.
            intent.putExtra("key_tracking_screen_from", javaClass.simpleName)
            startActivity(intent)
        } else {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this@PermissionActivity)
        }
    }

    override fun onClickViews() {
        super.onClickViews()
        // trCheck and btnContinue run the same check. When everything is granted they open
        // MainActivity with the tracking extra. Otherwise they request the whole list, so
        // permissions already granted are included in the request again.
        mBinding.trCheck.setOnClick {
            val permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf("android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO")
            } else {
                arrayOf(
                    "android.permission.RECORD_AUDIO",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            }
            if (EasyPermissions.hasPermissions(this@PermissionActivity, *permissionList)) {
                val intent = Intent(this@PermissionActivity, MainActivity::class.java)
                intent.putExtra(
                    "key_tracking_screen_from",
                    PermissionActivity::class.java.simpleName
                )
                startActivity(intent)
            } else {
                // The rationale string and request code 1111 go to EasyPermissions. The outcome
                // returns through onRequestPermissionsResult above.
                EasyPermissions.requestPermissions(
                    this@PermissionActivity,
                    getString(R.string.txt_request_permission),
                    1111,
                    *permissionList
                )
            }
        }
        mBinding.btnContinue.setOnClick {
            val permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf("android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO")
            } else {
                arrayOf(
                    "android.permission.RECORD_AUDIO",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            }
            if (EasyPermissions.hasPermissions(this@PermissionActivity, *permissionList)) {
                val intent = Intent(this@PermissionActivity, MainActivity::class.java)
                intent.putExtra(
                    "key_tracking_screen_from",
                    PermissionActivity::class.java.simpleName
                )
                startActivity(intent)
            } else {
                EasyPermissions.requestPermissions(
                    this@PermissionActivity,
                    getString(R.string.txt_request_permission),
                    1111,
                    *permissionList
                )

            }
        }
    }

    /**
     * Failure and success are handled the same way: the placeholder stays hidden either way.
     */
    override fun onLoadNativeFail() {
        mBinding.includedBinding.shimmerNativeLarge.hide()
    }

    override fun onLoadNativeSuccess() {
        mBinding.includedBinding.shimmerNativeLarge.hide()
    }
}

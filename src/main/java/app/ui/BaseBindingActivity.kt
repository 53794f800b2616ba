/*
 * Base activity that applies the saved app language, inflates a data-binding layout from
 * getLayoutActivity(), logs the screen and then runs the view hooks in a fixed order. System bars
 * are hidden again on every resume and configuration change. It also offers navigation helpers
 * that add slide animations, and loading and saving dialogs created on first use.
 */
package app.ui

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import tracking.ScreenTracker

import com.tools.magiceffects.voicechanger.R

import java.util.Locale

import ui.dialog.LoadingDialog
import ui.dialog.SavingDialog

import utils.putPreference

import logging.Logger

import analytics.Analytics

abstract class BaseBindingActivity<VB : ViewDataBinding> : AppCompatActivity() {
    /**
     * Assigned in onCreate before initViews and the other hooks run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VB
    lateinit var prefs: SharedPreferences
    private var loadingDialog: LoadingDialog? = null
    var savingDialog: SavingDialog? = null

    /**
     * Reads the default preferences directly rather than the prefs field, so it works even before
     * onCreate has set that field; false until setCountOpen stores true.
     */
    open fun getCountOpen(): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        return prefs.getBoolean("COUNT_OPEN_APP", false)
    }

    open fun setCountOpen() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        putPreference("COUNT_OPEN_APP", true, prefs)
    }

    open fun showActivitySlideUp(activity: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, activity)
        // A null bundle becomes an empty one, so callers may pass null.
        intent.putExtras(bundle ?: Bundle())
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    open fun showActivityLaunch(activity: Class<*>, bundle: Bundle?, codeIntent: Int) {
        val intent = Intent(this, activity)
        intent.putExtras(bundle ?: Bundle())
        startActivityForResult(intent, codeIntent)
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    fun showActivity(activity: Class<*>, bundle: Bundle?, onBackPress: ActivityResultLauncher<Intent>) {
        val intent = Intent(this, activity)
        intent.putExtras(bundle ?: Bundle())
        // Any result comes back through the launcher the caller registered, not through
        // onActivityResult.
        onBackPress.launch(intent)
        overridePendingTransition(
            R.anim.slide_in_right, R.anim.slide_out_left
        )
    }

    abstract fun getLayoutActivity(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // prefs must be set before setLocal, which reads it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // Runs before setContentView, so the inflated layout resolves strings with the chosen
        // locale.
        setLocal()
        // Hook runs before setContentView, the point after which some window features can no
        // longer be requested.
        requestWindow()
        val layoutId = getLayoutActivity()
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        Logger.d("onCreate: name Class: " + this.javaClass.simpleName)
        Analytics.getInstance().logScreen(null, this.javaClass.simpleName)
        // Screen tracking runs only when the launching intent carried this extra.
        if (intent.getStringExtra("key_tracking_screen_from") != null) {
            val nameFrom = intent.getStringExtra("key_tracking_screen_from")
            val name = this.javaClass.simpleName
            ScreenTracker.trackScreen(nameFrom.toString(), name)
        }
        // Set before the hooks so LiveData-backed bindings update with this activity's lifecycle.
        mBinding.lifecycleOwner = this
        initViews()
        onResizeViews()
        onClickViews()
        observerData()
    }

    override fun onResume() {
        super.onResume()
        hideNavigationBar()
    }

    open fun initViews() {}
    open fun setUpViews() {}
    open fun onResizeViews() {}
    open fun onClickViews() {}
    open fun observerData() {}
    open fun onFinish() {
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    open fun onFinishDown() {
        finish()
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top)
    }

    open fun hideLoading() {
        loadingDialog?.dismiss()
    }

    open fun hideSaving() {
        savingDialog?.dismiss()
    }

    /**
     * Created once and reused; later calls only show the existing dialog.
     */
    open fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog!!.show()
    }

    open fun showSaving() {
        if (savingDialog == null) {
            savingDialog = SavingDialog(this)
        }
        savingDialog!!.show()
    }

    private fun hideSystemUIBeloR() {
        val decorView = window.decorView
        // ORs the immersive flags onto the current visibility, so flags already set are kept.
        val uiOptions =
            (decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = uiOptions
    }

    private fun setLocal() {
        // set local ngôn ngữ app
        val lang = prefs.getString("KEY_LANGUAGE", "")
        val locale: Locale
        val configuration: Configuration
        // A missing or empty KEY_LANGUAGE keeps the device default locale; a stored code such as
        // "vi" becomes Locale("vi").
        if (lang == "") {
            configuration = Configuration()
            locale = Locale.getDefault()
            Locale.setDefault(locale)
        } else {
            if (lang!!.equals("", ignoreCase = true)) return
            locale = Locale(lang)
            Locale.setDefault(locale)
            configuration = Configuration()
        }

        configuration.locale = locale
        // The new Configuration is otherwise default, so only its locale is meaningful here.
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    private fun hideNavigationBar() {
        // API 30 and above use the insets controller; older versions fall back to the system UI
        // visibility flags.
        val flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        if (flag) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val decorView: View = window.decorView
            // The compat controller picks the implementation for the SDK level itself.
            val windowInsetsControllerCompat = WindowInsetsControllerCompat(window, decorView)
            windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars())
            // Hidden bars reappear briefly on a swipe and then hide again.
            windowInsetsControllerCompat.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            hideSystemUIBeloR()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Called here and in onResume so the bars stay hidden after these events.
        hideNavigationBar()
    }

    open fun requestWindow() {

    }

    open val isNetworkAvailable: Boolean
        get() {
            // The !! throws if the service is unavailable; a null active network yields false.
            val conMgr = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?
            val networkInfo = conMgr!!.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }
}

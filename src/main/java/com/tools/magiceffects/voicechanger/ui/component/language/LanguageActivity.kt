/*
 * Shows the language picker. It builds a list with the saved language moved to the end and marks
 * the tapped entry. On Done it saves that entry's code under KEY_LANGUAGE and opens either the
 * main screen or onboarding. The KEY_SETTING extra decides both whether the ad frame is hidden and
 * where Done leads. Two native ads from NativeAdManager share the frAds container: nativeLanguage
 * on open, and nativeLanguageSelected after a tap, each shown at most once per activity through
 * its own request flag.
 */
package com.tools.magiceffects.voicechanger.ui.component.language

import android.content.Intent
import android.view.View
import ads.AdManager
import com.tools.magiceffects.voicechanger.R
import com.tools.magiceffects.voicechanger.app.GlobalApp
import com.tools.magiceffects.voicechanger.ui.component.main.MainActivity
import com.tools.magiceffects.voicechanger.ui.component.on_boarding.OnBoardingActivity
import app.ui.BaseBindingActivity
import common.LanguageAdapter
import common.LanguageModel
import app.binding.ActivityLanguageBinding
import extensions.hide
import extensions.show
import ads.Flags
import ads.NativeAdListener
import ads.NativeAdManager

class LanguageActivity : BaseBindingActivity<ActivityLanguageBinding>(), NativeAdListener {
    private var languageAdapter: LanguageAdapter? = null
    private var selectedLanguage: LanguageModel? = null

    /**
     * Set once nativeLanguage has been handed to AdManager, so later onLoadNativeSuccess callbacks
     * do not show it again.
     */
    private var isNativeAdRequested = false
    /**
     * Same guard for nativeLanguageSelected, which is shown on the first tap that finds it loaded.
     */
    private var isLargeAdRequested = false


    override fun initViews() {
        super.initViews()
        languageAdapter = LanguageAdapter(this) {
            onLanguageSelected(it)
        }
        mBinding.rcvLanguage.adapter = languageAdapter
        val languageList = getListLanguage()
        languageAdapter?.let {
            it.items.clear()
            it.items.addAll(languageList)
            it.notifyDataSetChanged()
        }
        // The saved language sits at the end of the list, so scrolling to the end brings it into
        // view.
        mBinding.rcvLanguage.scrollToPosition(languageList.size)
        // Registering before the first load lets an ad that finishes loading later reach
        // onLoadNativeSuccess and be shown.
        NativeAdManager.nativeAdListener = this
        if (intent.getBooleanExtra("KEY_SETTING", false)) {
            mBinding.frAds.hide()
        } else {
            loadNativeAd()
        }
    }

    /**
     * Retries the show path; the request flag keeps an ad that is already shown from being shown
     * twice.
     */
    override fun onLoadNativeSuccess() {
        loadNativeAd()
    }

    override fun onLoadNativeFail() {
        if (NativeAdManager.nativeLanguage != null) {
            mBinding.shimmerAds.shimmerNativeLarge.show()
        } else {
            mBinding.shimmerAds.shimmerNativeLarge.hide()
        }
    }

    /**
     * Needs both a network and the remote flag. If nativeLanguage is not loaded yet, the shimmer
     * is hidden and the request flag stays false, so a later load can still show it.
     */
    fun loadNativeAd() {
        if (isNetworkAvailable && Flags.isNativeLanguageEnabled()) {
            if (!isNativeAdRequested) {
                if (NativeAdManager.nativeLanguage != null) {
                    mBinding.shimmerAds.shimmerNativeLarge.show()
                    isNativeAdRequested = true
                    AdManager.getInstance().showNativeAd(
                        this,
                        NativeAdManager.nativeLanguage,
                        mBinding.frAds,
                        mBinding.shimmerAds.shimmerNativeLarge
                    )
                } else {
                    mBinding.shimmerAds.shimmerNativeLarge.hide()
                }
            }
            return
        }
        mBinding.shimmerAds.shimmerNativeLarge.hide()
    }

    private fun onLanguageSelected(language: LanguageModel) {
        mBinding.btnDone.visibility = View.VISIBLE
        languageAdapter?.let { adapter ->
            for (item in adapter.items) {
                // Matching is by name, so each row whose name equals the tapped one is marked and
                // every other row is cleared.
                item.isSelected = item.name == language.name
            }
            adapter.notifyDataSetChanged()
        }
        selectedLanguage = language
        // Before remote config has loaded, the button gets the active look; a failed lookup falls
        // back to the inactive look.
        val isDoneActive = if (!Flags.isLoaded) {
            true
        } else {
            try {
                Flags.remoteConfig.getBoolean("on_enable_button_done")
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        // Only the drawable changes; the Done click listener set in onClickViews works either way.
        if (isDoneActive) {
            mBinding.btnDone.setBackgroundResource(R.drawable.border_active)
        } else {
            mBinding.btnDone.setBackgroundResource(R.drawable.border_done)
        }
        // Runs on every tap, but isLargeAdRequested limits the second ad to the first tap that
        // finds it loaded.
        if (isNetworkAvailable) {
            if (!isLargeAdRequested) {
                if (NativeAdManager.nativeLanguageSelected != null) {
                    mBinding.shimmerAds.shimmerNativeLarge.show()
                    isLargeAdRequested = true
                    AdManager.getInstance().showNativeAd(
                        this,
                        NativeAdManager.nativeLanguageSelected,
                        mBinding.frAds,
                        mBinding.shimmerAds.shimmerNativeLarge
                    )
                } else {
                    mBinding.shimmerAds.shimmerNativeLarge.hide()
                }
            }
        } else {
            mBinding.shimmerAds.shimmerNativeLarge.hide()
        }
    }

    override fun getLayoutActivity(): Int {
        return R.layout.activity_language
    }

    private fun getListLanguage(): MutableList<LanguageModel> {
        // Typed preference read; only the String branch applies to the saved language code
        val language: String? = when (String::class) {
            // Falls back to en when nothing has been saved.
            String::class -> prefs.getString("KEY_LANGUAGE", "en")
            Int::class -> prefs.getInt("KEY_LANGUAGE", ("en" as? Int) ?: -1) as String?
            Boolean::class -> prefs.getBoolean("KEY_LANGUAGE", ("en" as? Boolean) ?: false) as String?
            Float::class -> prefs.getFloat("KEY_LANGUAGE", ("en" as? Float) ?: -1.0f) as String?
            Long::class -> prefs.getLong("KEY_LANGUAGE", ("en" as? Long) ?: -1L) as String?
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
        val result = mutableListOf(
            LanguageModel("English", "en", false, R.drawable.ic_english),
            LanguageModel("Hindi", "hi", false, R.drawable.ic_hindi),
            LanguageModel("Spanish", "es", false, R.drawable.ic_spanish),
            LanguageModel("French", "fr", false, R.drawable.ic_france),
            LanguageModel("Portuguese", "pt", false, R.drawable.ic_portugal),
            LanguageModel("Korean", "ko", false, R.drawable.ic_korean),
            LanguageModel("German", "de", false, R.drawable.ic_german),
            LanguageModel("Malay", "ms", false, R.drawable.ic_malay),
            LanguageModel("Italian", "it", false, R.drawable.ic_italian),

            )
        // If the item returned by GlobalApp.instance.findLanguageItem is not already in the list,
        // the last entry is dropped and that item is appended, so the list keeps nine items.
        if (GlobalApp.instance.findLanguageItem() != null) {
            if (!result.contains(GlobalApp.instance.findLanguageItem())) {
                result.remove(result[result.size - 1])
                GlobalApp.instance.findLanguageItem()?.let { result.add(it) }
            }
        }
        // Moves the saved language to the end and preselects it, so pressing Done without a tap
        // saves the same code. For example, a saved fr gives English, Hindi, Spanish, Portuguese,
        // Korean, German, Malay, Italian, French. The break is needed because the list has just
        // changed under the index loop. If no code matches, selectedLanguage stays null.
        for (i in result.indices) {
            if (language == result[i].code) {
                // The flag is cleared, so this entry starts unmarked even though selectedLanguage
                // already holds it.
                result[i].isSelected = false
                val savedLanguage: LanguageModel = result[i]
                result.remove(result[i])
                result.add(savedLanguage)
                selectedLanguage = savedLanguage
                break
            }
        }
        return result
    }


    override fun onClickViews() {
        super.onClickViews()
        mBinding.btnDone.setOnClickListener {
            // If nothing is selected the code is null, and putString with null removes the key.
            // finish() keeps this screen off the back stack.
            // From Settings Done goes back to Home; on first launch onboarding follows.
            prefs.edit().putString("KEY_LANGUAGE", selectedLanguage?.code).apply()
            // Reads the launching intent's KEY_SETTING extra, the same one initViews checks.
            val intent = Intent(
                this@LanguageActivity,
                if (this@LanguageActivity.intent.getBooleanExtra("KEY_SETTING", false)) MainActivity::class.java
                else OnBoardingActivity::class.java
            )
            startActivity(intent)
            finish()
        }
    }

    companion object {
        const val defaultValue = 0
    }
}

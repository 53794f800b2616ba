/*
 * Application class that publishes itself as GlobalApp.instance and points SharedPrefs at the
 * default preferences when it is created, so code that reads either one later finds it set.
 * findLanguageItem turns the saved KEY_LANGUAGE code back into one of nine fixed language entries.
 */
package com.tools.magiceffects.voicechanger.app

import android.preference.PreferenceManager
import app.di.HiltApplicationBase
import app.di.SharedPrefs
import com.tools.magiceffects.voicechanger.R
import common.LanguageModel

class GlobalApp : HiltApplicationBase() {

    override fun onCreate() {
        super.onCreate()
        // instance is lateinit, so reading it before this line has run throws.
        instance = this
        // The default preferences, the same store the screens keep KEY_LANGUAGE in.
        SharedPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(this)
    }

    /**
     * The saved language (KEY_LANGUAGE) as an unselected language item; null when none is saved or
     * the code is not one of the app's languages.
     */
    fun findLanguageItem(): LanguageModel? {
        val code = SharedPrefs.preferences.getString("KEY_LANGUAGE", null)
        // The list is rebuilt on every call and matched by exact code: a saved "fr" gives the
        // French item, while null or "fr-FR" matches nothing and gives null.
        return listOf(
            LanguageModel("English", "en", false, R.drawable.ic_english),
            LanguageModel("Hindi", "hi", false, R.drawable.ic_hindi),
            LanguageModel("Spanish", "es", false, R.drawable.ic_spanish),
            LanguageModel("French", "fr", false, R.drawable.ic_france),
            LanguageModel("Portuguese", "pt", false, R.drawable.ic_portugal),
            LanguageModel("Korean", "ko", false, R.drawable.ic_korean),
            LanguageModel("German", "de", false, R.drawable.ic_german),
            LanguageModel("Malay", "ms", false, R.drawable.ic_malay),
            LanguageModel("Italian", "it", false, R.drawable.ic_italian)
        ).find { it.code == code }
    }

    companion object {
        lateinit var instance: GlobalApp
    }
}

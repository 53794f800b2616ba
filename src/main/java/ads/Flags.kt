/*
 * Process-wide remote config switches. RemoteConfigCompleteListener sets isLoaded and notifies
 * listener. Each accessor reads one boolean key through flag, so its answer can change once
 * isLoaded becomes true.
 */
package ads

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The remote ad switches. Until remote config has loaded, every switch reads as off.
 */
object Flags {
    @JvmField
    var remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Told by RemoteConfigCompleteListener how the fetch ended.
     */
    @JvmField
    var listener: RemoteConfigListener? = null

    /**
     * Set by RemoteConfigCompleteListener once fetchAndActivate has succeeded.
     */
    @JvmField
    var isLoaded = false

    /**
     * Every key the app reads, given to remote config as its defaults: all ads off.
     */
    @JvmField
    val defaults: Map<String, Any> = mapOf(
        "native_language" to false,
        "native_language_2" to false,
        "native_on_boarding" to false,
        "native_on_boarding_2" to false,
        "native_small_cta" to false,
        "native_record" to false,
        "native_voice_effect" to false,
        "native_list_open_file" to false,
        "inter_splash_image" to false,
        "inter_function" to false,
        "inter_save" to false,
        "show_ads" to false,
        "banner_home_collapsible" to false,
        "banner_my_file" to false,
        "banner_text_to_audio" to false,
        "banner_voice_effect" to false,
        "banner_save" to false,
        "on_show_dialog_consent" to false,
        // Not an ad: the Done button's look, active as it is before remote config loads.
        "on_enable_button_done" to true
    )

    fun isNativeLanguageEnabled() = flag("native_language")

    fun showNativeOnboarding() = flag("native_on_boarding")

    fun showNativeSmallCta() = flag("native_small_cta")

    fun isShowNativeRecord() = flag("native_record")

    fun isAdsEnabled() = flag("show_ads")

    /**
     * This switch reads the banner_voice_effect key.
     */
    fun isShowBanner() = flag("banner_voice_effect")

    fun showBannerSave() = flag("banner_save")

    /**
     * isLoaded guards every read. Before it is set, isAdsEnabled returns false even if show_ads is
     * true remotely; after that, remoteConfig.getBoolean decides.
     */
    private fun flag(key: String) = isLoaded && remoteConfig.getBoolean(key)

    /**
     * Every implementer has to handle all three outcomes: loaded, failed and timed out.
     */
    interface RemoteConfigListener {
        fun onRemoteConfigLoaded()
        fun onRemoteConfigFailed()
        fun onRemoteConfigTimeout()
    }
}

/*
 * The parent's onNextAction runs before the language screen opens, so its handling comes first.
 */
package launch

import ads.AdEventListener
import com.tools.magiceffects.voicechanger.ui.component.splash.SplashActivity

/**
 * The splash interstitial's listener: once the ad is done with, the language screen opens.
 */
class SplashAdCallback(private val activity: SplashActivity) : AdEventListener() {
    override fun onNextAction() {
        super.onNextAction()
        activity.openLanguage()
    }
}

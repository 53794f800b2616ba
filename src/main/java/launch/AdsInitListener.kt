/*
 * Ignores the per-adapter status it receives and writes one debug line when initialisation
 * completes.
 */
package launch

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import logging.Logger

/**
 * The ad SDK's initialisation result: only logged.
 */
class AdsInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        Logger.debug("MobileAds initialized")
    }
}

/*
 * Fetches the current consent state for the callback's activity and reports it. It then ends with
 * onConsentNotRequired, or it shows the form and reports the result. A failed fetch goes straight
 * to onConsentError.
 */
package common

import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import consent.ConsentCallback

/**
 * Asks the User Messaging Platform whether ad consent is needed and, when it is, shows its form.
 */
object ConsentManager {
    /**
     * Replaced on every requestConsent, so it holds the latest request's information; it is null
     * before the first request.
     */
    var consentInformation: ConsentInformation? = null

    fun requestConsent(callback: ConsentCallback) {
        val activity = callback.getConsentActivity()
        val information = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation = information
        information.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(), {
            callback.onConsentStatus(information.consentStatus)
            if (information.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                callback.onConsentNotRequired()
            } else {
                // Fires before the form loads; the UMP call shows a form only when one is
                // required, then reports whether ads may be requested.
                callback.onRequestShowDialog()
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    if (formError != null) {
                        callback.onConsentError(formError)
                    } else {
                        callback.onConsentSuccess(information.canRequestAds())
                    }
                }
            }
        }, { formError -> callback.onConsentError(formError) })
    }
}

/*
 * Every method except getConsentActivity defaults to doing nothing, so a screen overrides only the
 * outcomes it handles; onConsentStatus comes before the other results of a successful fetch.
 */
package consent

import android.app.Activity
import com.google.android.ump.FormError

/**
 * A screen asking for ad consent through ConsentManager, told how the request ends.
 */
interface ConsentCallback {
    fun getConsentActivity(): Activity
    fun onConsentNotRequired() {}
    fun onRequestShowDialog() {}
    fun onConsentError(formError: FormError) {}
    fun onConsentStatus(status: Int) {}
    fun onConsentSuccess(agreed: Boolean) {}
}

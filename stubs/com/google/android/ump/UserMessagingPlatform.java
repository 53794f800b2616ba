// Stand-in for Google User Messaging Platform (UMP) UserMessagingPlatform. Consent is not required: the update
// succeeds at once with status NOT_REQUIRED, ads may be requested, and there is no form to show.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
    private static int consentStatus = ConsentInformation.ConsentStatus.UNKNOWN;

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation() {
            @Override
            public int getConsentStatus() {
                return consentStatus;
            }

            @Override
            public boolean canRequestAds() {
                // Always true, unlike UMP.
                return true;
            }

            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                                 OnConsentInfoUpdateSuccessListener onSuccess,
                                                 OnConsentInfoUpdateFailureListener onFailure) {
                // No server call: succeeds at once with NOT_REQUIRED, unlike UMP.
                consentStatus = ConsentStatus.NOT_REQUIRED;
                onSuccess.onConsentInfoUpdateSuccess();
            }

            @Override
            public void reset() {
                consentStatus = ConsentStatus.UNKNOWN;
            }
        };
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        // Shows no form and dismisses at once.
        listener.onConsentFormDismissed(null);
    }
}

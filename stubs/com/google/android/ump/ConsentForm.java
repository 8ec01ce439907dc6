// Stand-in for the Google User Messaging Platform (user-messaging-platform, not served): consent
// form listener.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}

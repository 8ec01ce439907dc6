// Stand-in for Google Mobile Ads (play-services-ads, not served): a mediation adapter's load callback.
package com.google.android.gms.ads.mediation;

public interface MediationAdLoadCallback {
    Object onSuccess(Object ad);

    void onFailure(String error);
}

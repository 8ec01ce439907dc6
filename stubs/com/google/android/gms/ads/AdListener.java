// Stand-in for Google Mobile Ads (play-services-ads, not served): banner and native load events.
package com.google.android.gms.ads;

/**
 * Only two callbacks here.
 */
public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}

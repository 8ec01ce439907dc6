// Stand-in for Google Mobile Ads (play-services-ads, not served): SDK entry point.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Runs the listener at once, during this call, unlike the SDK, which calls it later.
        listener.onInitializationComplete(new com.google.android.gms.ads.initialization.InitializationStatus());
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {}
}

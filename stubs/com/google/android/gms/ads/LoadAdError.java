// Stand-in for Google Mobile Ads (play-services-ads, not served): a load error.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    /**
     * No domain or response info, unlike Google Mobile Ads.
     */
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** No network in this host: every load ends, on the main looper, in this error. */
    static void failLater(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    static LoadAdError noFill() {
        return new LoadAdError(2, "Network error: no ad can be loaded offline");
    }
}

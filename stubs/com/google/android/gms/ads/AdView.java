// Stand-in for Google Mobile Ads (play-services-ads, not served): a banner view that never fills;
// each load reports failure to its AdListener on the main looper, as offline.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /**
     * The listener is ignored, so no paid event ever arrives.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) {}

    public void loadAd(AdRequest request) {
        LoadAdError.failLater(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public void destroy() {}
}

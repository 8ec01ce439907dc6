// Stand-in for Google Mobile Ads (play-services-ads, not served): a rewarded mediation adapter's event callback.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface MediationRewardedAdCallback {
    void onAdFailedToShow(String error);

    void onAdClosed();

    void onVideoStart();

    void onUserEarnedReward(RewardItem rewardItem);
}

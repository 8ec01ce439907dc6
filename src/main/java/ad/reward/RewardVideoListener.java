/*
 * Callbacks an app implements on RewardVideoAd for load, show, close and completion events, and
 * errors as AdError2.
 */
package ad.reward;

/**
 * {@link RewardVideoAd}から広告の状態やエラー情報の通知を受け取るためのインターフェースです。
 */
public interface RewardVideoListener {
	void onAdLoaded(AdEvent adEvent);

	void onAdShown();

	void onAdClosed(AdEvent adEvent);

	void onAdCompleted(AdEvent adEvent);

	void onAdError(AdError2 error);
}

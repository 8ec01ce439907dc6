/*
 * App-facing entry point to load and show a reward video for one zone. It runs in one of two
 * modes, chosen on each loadAd call: native mode requests an ad through AdWebBrowser, with this
 * object as its callback, and plays it in GNSRewardVideoActivity, while mediation mode delegates
 * to a RewardVideoMediator. The call order is construct, set listener, loadAd, check isReady, then
 * show, with onResume2 called when the host resumes. The ready, loading and finished flags track a
 * request's lifecycle, and failures reach the listener as AdError2 instead of being thrown to the
 * caller.
 */
package ad.reward;

import app.video.AdEventListener;
import app.video.AdWebBrowser;
import app.video.NativeAdData;

import ads.AdLogger;
import rewardmediation.RewardVideoMediator;
import setup.SdkInitializer;
import mediation.MediatorFactory;
import mediation.MediatorRegistry;
import util.AdUtils;

import android.app.Activity;
import android.content.Intent;

import jp.co.geniee.gnadsdk.rewardvideo.GNSRewardVideoActivity;

/**
 * リワードビデオ広告表示のためのクラス.
 */
public final class RewardVideoAd implements AdEventListener {
	public final String zoneId;

	public final Activity activity;
	public NativeAdData nativeAd;
	public boolean nativeMode = false; // true: Native 形式, false: メディエーション
	/**
	 * Static, so one player view is shared by every instance; onResume2 resumes its video.
	 */
	public static NativeAdView2 currentPlayerView;
	public boolean ready = false;
	public boolean loading = false;
	public boolean finished = false;
	public RewardVideoListener listener;
	public RewardVideoMediator mediator;
	public final AdLogger logger;

	/**
	 * リワードビデオ広告を再生するためのクラス.
	 *
	 * @param activity リワードビデオ広告再生のコンテキストとなる {@link Activity}
	 * @param zoneId   ゾーンID文字列
	 */

	public RewardVideoAd(final Activity activity, final String zoneId) {
		SdkInitializer.initialize(activity.getApplicationContext());
		this.zoneId = zoneId;
		this.activity = activity;
		this.logger = AdLogger.getInstance();
		this.logger.init(activity.getApplicationContext());
		MediatorRegistry.getInstance().setActivity(activity);
		this.logger.log(4, "RewardVideo", "GNAdSDK ver=8.5.1");
		this.logger.log(4, "RewardVideo", "zoneId=" + zoneId);

		// mediator is always null at this point, so each instance creates its own.
		if (mediator == null) {
			mediator = new RewardVideoMediator(activity, this.zoneId,
					MediatorFactory.create(activity), 1);
		}
	}

	/**
	 * Returns true only when a native request was started. Offline, duplicate or failed starts
	 * report error 9001 to the listener and return false.
	 */
	public final boolean requestAd() {
		ready = false;
		finished = false;
		// A call made while a request is in flight is rejected and leaves the running request
		// alone, though ready and finished were already reset above.
		if (this.loading) {
			this.logger.debug(3, "RewardVideo", "Double load prevention");
			if (this.listener != null) {
				this.listener.onAdError(new AdError2("Geniee", 9001, "Double load prevention"));
			}
			return false;
		}
		this.loading = true;
		if (!AdUtils.isNetworkAvailable(this.activity)) {
			this.loading = false;
			if (this.listener != null) {
				this.listener.onAdError(new AdError2("Geniee", 9001, "The Internet connection appears to be offline."));
			}
			return false;
		}
		try {
			AdWebBrowser adwebBrowser = new AdWebBrowser(this.activity, this.zoneId);
			adwebBrowser.callback = this;
			adwebBrowser.load(this.activity);
			return true;
		} catch (Exception ex) {
			if (this.listener != null) {
				this.listener.onAdError(new AdError2("Geniee", 9001, ex.getLocalizedMessage()));
			}
			// Clearing loading after a failed start lets a later call retry.
			this.loading = false;
		}
		return false;
	}

	/**
	 * リワードビデオ広告の読み込みが完了しているかを確認します。
	 */
    public final boolean isReady() {
		// Native mode needs non-empty content and the ready flag; mediation mode needs at least
		// one ad in the mediator's loadedAds.
		if (nativeMode) {
			if (this.nativeAd == null || this.nativeAd.content == null || this.nativeAd.content.equals("") || !ready) {
				return false;
			} else {
				return true;
			}
		}
		if (mediator.loadedAds.isEmpty()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * リワードビデオの広告読み込みを行います。
	 */
	public final synchronized void loadAd(boolean b) {
		finished = false;
		this.logger.log(4, "RewardVideo",
				"loadRequest zoneID=" + this.zoneId);
		// The mode persists in nativeMode, and isReady and show use it until the next loadAd.
		this.nativeMode = b;
		if (this.nativeMode) {
			requestAd();
			return;
		}
		if (mediator != null) {
			try {
				// AdError2 (1001 when offline) reaches the listener unchanged; any other exception
				// is wrapped as 9001 with its message.
				if (!AdUtils.isNetworkAvailable(this.activity))
					throw new AdError2("Geniee", 1001);
				mediator.load();
			} catch (AdError2 e) {
				if (listener != null) {
					listener.onAdError(e);
				}
			} catch (Exception e) {
				this.logger.debug(5, "RewardVideo", e.getMessage());
				if (listener != null) {
					listener.onAdError(new AdError2("Geniee", 9001, e.getMessage()));
				}
			}
		} else {
			this.logger.log(5, "RewardVideo", "can not loadRequest because Mediator is null");
		}
	}

	/**
	 * アプリケーションが再開された際に、本メソッドをコールして下さい。
	 */
	public final void onResume2() {
		this.logger.debug(3, "RewardVideo", "onResume()");
		if (this.mediator != null) {
			this.mediator.onResume();
		} else {
			this.logger.warn("RewardVideo", "onResume() mMediator instance does not exist.");
		}
		if (currentPlayerView != null) {
			currentPlayerView.logger.debug(4, "GNSNativeVideoPlayerView", "resume call");
			if (currentPlayerView.videoView != null) {
				currentPlayerView.videoView.resume();
			}
		}
	}

	public final void handleVideoClose() {
		logger.log(4, "RewardVideo",
				"onVideoClose");

		// With a listener set, nativeAd must be non-null here. Only reward-video ads produce
		// onAdClosed, carrying the ad's id and ratio.
		if (listener != null && this.nativeAd.isRewardVideo()) {
			AdEvent event = new AdEvent(nativeAd.adId);
			event.ratio = nativeAd.ratio;
			listener.onAdClosed(event);
		}

		// The activity is finished and its static reference cleared so a later show starts from an
		// empty slot.
		Activity videoActivity = GNSRewardVideoActivity.c;
		if (videoActivity != null) {
			videoActivity.finish();
			GNSRewardVideoActivity.c = null;
		}
	}

	/**
	 * リワードビデオを再生する際にコールします。
	 *
	 * 本メソッドをコールする前に、 isReady() メソッドの戻り値を参照して下さい。
	 * isReady() が true のときに show() をコールして下さい。
	 */
	public final synchronized void show() {
		finished = false;
		logger.log(4, "RewardVideo", "show Start");
		if (nativeMode) {
			try {
				if (!isReady()) {
					throw new AdError2("Geniee", 10511);
				}
				if (!AdUtils.isNetworkAvailable(activity)) {
					throw new AdError2("Geniee", 1001);
				}

				Intent intent = new Intent();
				intent.setClass(activity, GNSRewardVideoActivity.class);
				activity.startActivity(intent);
			} catch (AdError2 e) {
				if (listener != null) {
					listener.onAdError(e);
				}
			} catch (Exception e) {
				logger.debug(5, "RewardVideo", e.getMessage());
				if (listener != null) {
					listener.onAdError(new AdError2("Geniee", 9001, e.getMessage()));
				}
			}
			return;
		}
		if (mediator != null) {
			try {
				// The showing flag rejects overlapping shows (10521) before readiness (10511) and
				// network (1001) are checked.
				if (mediator.showing) {
					throw new AdError2("Geniee", 10521);
				}
				if (!isReady()) {
					throw new AdError2("Geniee", 10511);
				}
				if (!AdUtils.isNetworkAvailable(activity)) {
					throw new AdError2("Geniee", 1001);
				}
				mediator.show();
			} catch (AdError2 e) {
				if (listener != null) {
					listener.onAdError(e);
				}
			} catch (Exception e) {
				logger.debug(5, "RewardVideo", e.getMessage());
				// Resetting showing after an unexpected failure lets show be retried; the AdError2
				// path leaves the flag as it was.
				mediator.showing = false;
				if (listener != null) {
					listener.onAdError(new AdError2("Geniee", 9001, e.getMessage()));
				}
			}
		} else {
			logger.log(5, "RewardVideo", "can not show because Mediator is null");
		}
		return;
	}

}

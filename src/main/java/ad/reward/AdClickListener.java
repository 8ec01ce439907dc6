/*
 * Click handler bound to a NativeAdView2 whose behaviour is fixed by actionType at construction:
 * type 0 acts as a close control, and any other value opens the ad's link URL. For type 0, while
 * the video is in play state 1 the close is held back: the confirmation dialog is raised and the
 * video paused. Otherwise the close goes to the view's listener, cast to RewardVideoAd, whose
 * handleVideoClose notifies the app and finishes the video activity.
 */
package ad.reward;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

public final class AdClickListener implements View.OnClickListener {
	public final int actionType;
	public final NativeAdView2 adView;

	public AdClickListener(NativeAdView2 adView, int actionType) {
		this.actionType = actionType;
		this.adView = adView;
	}

	@Override
	public final void onClick(View v) {
		switch (this.actionType) {
			case 0:
				if (this.adView.videoView != null && this.adView.videoView.playState == 1) {
					if (this.adView.dialogView != null) {
						// 0 is View.VISIBLE; bringChildToFront then moves the dialog above its
						// siblings in rootLayout so it covers the paused video.
						this.adView.dialogView.setVisibility(0);
						this.adView.rootLayout.bringChildToFront(this.adView.dialogView);
					}
					if (this.adView.videoView != null) {
						this.adView.videoView.pause();
						return;
					}
					return;
				} else if (this.adView.listener != null) {
					((RewardVideoAd) this.adView.listener).handleVideoClose();
					return;
				} else {
					return;
				}
			default:
				// TextUtils.isEmpty is true for null as well as "", so an ad without a link makes
				// the click do nothing.
				if (!TextUtils.isEmpty(this.adView.nativeAd.linkUrl)) {
					// ACTION_VIEW with the parsed URI lets the system pick an app that can open
					// the link.
					Intent intent = new Intent("android.intent.action.VIEW").setData(Uri.parse(this.adView.nativeAd.linkUrl));
					this.adView.getContext().startActivity(intent);
				}
		}
	}
}

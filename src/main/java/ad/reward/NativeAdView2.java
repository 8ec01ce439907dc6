/*
 * Video player view that, after loading video XML, rearranges its icon, title, action button and
 * video into one of two reward-video layouts and starts background image loads. Clicking it
 * forwards the click to the video view, posts click tracking on a worker thread and opens the
 * landing URL from the ad loader's activity. nativeAd, the layouts, buttons and containerWidth
 * must be assigned before load, because the layout code dereferences them.
 */
package ad.reward;

import app.media.PlayStatus;
import app.video.AdWebBrowser;
import app.video.NativeAdData;
import app.video.PostTask;
import app.video.VideoPlayerView;

import ads.AdLogger;
import util.AdUtils;
import image.ImageLoader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build.VERSION_CODES;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

public final class NativeAdView2 extends VideoPlayerView implements View.OnClickListener {
	public NativeAdData nativeAd;
	public RelativeLayout headerLayout;
	public RelativeLayout bodyLayout;
	public TextView titleText;
	public ImageView iconView;
	public Button actionButton;
	public ImageButton imageButton;
	public ImageButton closeButton;
	/**
	 * Read as pixels by LayoutParams; it sizes the header action button and, divided by
	 * aspectRatio, the video height.
	 */
	public double containerWidth;

	public DialogView dialogView;
	public RelativeLayout rootLayout;

	@RequiresApi(api = VERSION_CODES.JELLY_BEAN)
	private void setUpRewardVideoLayout(double ratio) {
		RelativeLayout.LayoutParams params;
		int width;
		// Double.compare equality means only exactly 0.56 takes this branch; 0.5625, for example,
		// uses the else branch.
		if (Double.compare(ratio, 0.56d) == 0) {
			// 80dp square icon, pinned to the parent's left (rule 9) and below the close button
			// (rule 3).
			params = new RelativeLayout.LayoutParams(AdUtils.dpToPx(80, getContext()),
					AdUtils.dpToPx(80, getContext()));
			params.addRule(9);
			params.addRule(3, this.closeButton.getId());
			// Unlike the side margins, the top margin of 5 is raw pixels, not dp.
			params.setMargins(AdUtils.dpToPx(5, getContext()), 5, AdUtils.dpToPx(5, getContext()), 0);
			this.iconView.setLayoutParams(params);
			// 8 is View.GONE, so a missing icon frees its space for the title.
			this.iconView.setVisibility(AdUtils.isEmpty(nativeAd.iconUrl) ? 8 : 0);
			// The title fills the row between the icon and the action button. Start/end rules and
			// left/right rules are both set so the layout holds in either text direction.
			params = new RelativeLayout.LayoutParams(-1, -2);
			params.addRule(15, this.iconView.getId());
			params.addRule(16, this.actionButton.getId());
			params.addRule(17, this.iconView.getId());
			params.addRule(0, this.actionButton.getId());
			params.addRule(1, this.iconView.getId());
			params.setMargins(0, 0, AdUtils.dpToPx(5, getContext()), 0);
			this.titleText.setLayoutParams(params);
			params = new RelativeLayout.LayoutParams(-1, -2);
			params.addRule(12);
			params.addRule(3, this.headerLayout.getId());
			this.videoView.setLayoutParams(params);
			// The button must leave rootLayout first; adding a view that still has a parent throws
			// IllegalStateException.
			this.rootLayout.removeView(this.actionButton);
			this.headerLayout.addView(this.actionButton);
			// Full container width when there is neither icon nor title, otherwise one third:
			// containerWidth 900 gives 300 px.
			width = (int) ((AdUtils.isEmpty(this.nativeAd.iconUrl) && AdUtils.isEmpty(nativeAd.title)) ? this.containerWidth : this.containerWidth / 3.0d);
			params = new RelativeLayout.LayoutParams(width, AdUtils.dpToPx(40, this.getContext()));
			params.addRule(21);
			params.addRule(11);
			params.addRule(15, this.iconView.getId());
			// The 10dp left margin applies only in that full-width case.
			params.setMargins(AdUtils.dpToPx((AdUtils.isEmpty(this.nativeAd.iconUrl) && AdUtils.isEmpty(this.nativeAd.title)) ? 10 : 0, getContext()), 0, AdUtils.dpToPx(10, getContext()), 0);
			this.actionButton.setMaxLines(1);
			this.actionButton.setLayoutParams(params);
		} else {
			params = new RelativeLayout.LayoutParams(AdUtils.dpToPx(80, getContext()),
					AdUtils.dpToPx(80, getContext()));
			params.addRule(9);
			params.addRule(10);
			params.setMargins(AdUtils.dpToPx(5, getContext()), 5, AdUtils.dpToPx(5, getContext()), 0);
			this.iconView.setLayoutParams(params);
			this.iconView.setVisibility(AdUtils.isEmpty(this.nativeAd.iconUrl) ? 8 : 0);
			params = new RelativeLayout.LayoutParams(-1, -2);
			params.addRule(15, this.iconView.getId());
			params.addRule(17, this.iconView.getId());
			params.addRule(1, this.iconView.getId());
			params.setMargins(0, AdUtils.dpToPx(5, getContext()), AdUtils.dpToPx(5, getContext()), 0);
			this.titleText.setLayoutParams(params);
			// bodyLayout sits below the header (rule 3) and above the action button (rule 2), and
			// the video is moved into it so it can be centred there.
			this.rootLayout.addView(this.bodyLayout);
			params = new RelativeLayout.LayoutParams(-1, -2);
			params.addRule(3, this.headerLayout.getId());
			params.addRule(2, this.actionButton.getId());
			this.bodyLayout.setLayoutParams(params);
			this.rootLayout.removeView(this.videoView);
			this.bodyLayout.addView(this.videoView);
			// Height = width / aspectRatio, truncated: 900 / 1.78 gives 505 px. An aspectRatio of
			// 0 gives infinity, which the int cast turns into Integer.MAX_VALUE.
			params = new RelativeLayout.LayoutParams(-1, (int) (this.containerWidth / this.nativeAd.aspectRatio));
			params.addRule(13);
			this.videoView.setLayoutParams(params);
			// Full-width (-1), 40dp action button pinned to the bottom (rule 12).
			params = new RelativeLayout.LayoutParams(-1, AdUtils.dpToPx(40, this.getContext()));
			params.addRule(12);
			params.setMargins(AdUtils.dpToPx(5, this.getContext()), AdUtils.dpToPx(10, this.getContext()),
					AdUtils.dpToPx(5, this.getContext()), AdUtils.dpToPx(10, this.getContext()));
			this.actionButton.setLayoutParams(params);
		}
		this.titleText.setText(this.nativeAd.title);
		this.actionButton.setText(this.nativeAd.buttonText);
		// The loaders run on their own threads and get a main-looper Handler for posting back. The
		// icon load starts even for an empty iconUrl, but the image load is skipped when imageUrl
		// is empty.
		Handler imgHandler = new Handler(Looper.getMainLooper());

		ImageLoader loader = new ImageLoader(imgHandler, this.iconView);
		loader.url = this.nativeAd.iconUrl;
		new Thread(loader).start();

		if (!TextUtils.isEmpty(this.nativeAd.imageUrl)) {
			loader = new ImageLoader(imgHandler, this.imageButton);
			loader.url = this.nativeAd.imageUrl;
			new Thread(loader).start();
		}
	}

	@Override
	public final synchronized void load(String videoXML) {
		super.load(videoXML);
		if (this.nativeAd != null && this.nativeAd.isRewardVideo()) {
			this.setUpRewardVideoLayout(this.nativeAd.aspectRatio);
		}
	}

	public NativeAdView2(Context context, AttributeSet attr) {
		super(context, attr);
	}

	public NativeAdData getGNNativeAd() {
		return this.nativeAd;
	}

	public PlayStatus getPlayStatus() {
		return this.videoView.getPlayStatus();
	}

	@Override
	public final void onClick(View v) {
		// Without a video view the click is dropped entirely, including tracking and the landing
		// page.
		if (this.videoView != null) {
			this.videoView.handleClick();
			if (this.getGNNativeAd() != null) {
				NativeAdData gnNativeAd = this.getGNNativeAd();
				AdLogger adLogger = gnNativeAd.logger;
				adLogger.debug(4, "GNNativeAd", "onTrackingClick");
				// clickTrackingUrl and landingUrl must be non-null, since length() is called on
				// them. Tracking runs on a new thread so the click never waits on the request.
				if (gnNativeAd.clickTrackingUrl.length() > 0) {
					Handler handler = new Handler(Looper.getMainLooper());
					new Thread(new PostTask(gnNativeAd, handler, 1)).start();
				}
				String landingUrl = gnNativeAd.landingUrl;
				if (landingUrl.length() > 0) {
					adLogger.log(4, "GNNativeAd", "onTrackingClick landingURL: ".concat(landingUrl));
					AdWebBrowser adLoader = gnNativeAd.adLoader;
					if (adLoader != null) {
						RewardVideoAd callback = adLoader.callback;
					}
					adLogger.log(4, "GNNativeAd", "onShowWebPage : ".concat(landingUrl));
					if (adLoader != null) {
						Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(landingUrl));
						// 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. The browser opens only when
						// an ad loader with an activity exists.
						intent.setFlags(268435456);
						adLoader.activity.startActivity(intent);
					}
				} else {
					adLogger.log(5, "GNNativeAd", "onTrackingClick can not open the landing URL: landingURL is empty!");
				}
			}
		}
	}
}

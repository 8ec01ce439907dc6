/*
 * Wraps one banner's WebView in a FrameLayout and drives its part of the pager's detection and
 * rotation cycle. The constructor sets the WebView up for scripted content, DOM storage and
 * autoplay without a user gesture, on a transparent hardware layer. checkBannerDetected and
 * checkDidFail read and change shared BannerPager state (its view array, current index, timer,
 * pending-rotation flag), either posting a recheck one second later, moving to the next banner, or
 * scheduling the pager task once detected. startTracking and stopTracking attach and detach
 * visibility listeners on the WebView's view tree, and notifyViewable reports visibility through
 * the bridge. Intercepted touches are replayed to the WebView as a down/up pair.
 */
package ad.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.Ag;
import com.google.android.gms.internal.ads.He;
import com.google.android.gms.internal.ads.jz;

import java.util.Timer;
import java.util.regex.Pattern;

import ads.AdLogger;
import ads.task.TaskRunnable;
import listener.LayoutChangeListener;
import tracking.PostTask;
import status.LoadState;

/*
 * The View for each banner.
 */
public final class BannerWebView extends FrameLayout {
    /**
     * These match literal substrings ignoring case, so spacing matters: "width: 0px" matches
     * WIDTH_0PX_PATTERN but "width:0px" does not, while WIDTH_1PX_PATTERN expects no space.
     */
    public static final Pattern IMG_TAG_PATTERN = Pattern.compile(
            "<img[^>]*>",
            Pattern.CASE_INSENSITIVE);
    public static final Pattern WIDTH_0PX_PATTERN = Pattern.compile(
            "width: 0px",
            Pattern.CASE_INSENSITIVE);
    public static final Pattern WIDTH_0_ATTR_PATTERN = Pattern.compile(
            "width=\"0\"",
            Pattern.CASE_INSENSITIVE);
    public static final Pattern HIDDEN_VISIBILITY_PATTERN = Pattern.compile(
            "visibility: hidden",
            Pattern.CASE_INSENSITIVE);
    public static final Pattern HIDDEN_DISPLAY_PATTERN = Pattern.compile(
            "display: none",
            Pattern.CASE_INSENSITIVE);

    public static final Pattern WIDTH_1PX_PATTERN = Pattern.compile(
            "width:1px",
            Pattern.CASE_INSENSITIVE);
    public static final Pattern WIDTH_1_ATTR_PATTERN = Pattern.compile(
            "width=\"1\"",
            Pattern.CASE_INSENSITIVE);
    public static final Pattern DISPLAY_NONE_PATTERN = Pattern.compile(
            "display:none",
            Pattern.CASE_INSENSITIVE);

    /**
     * Each NEG_ text contains its plain counterpart, so "max-width: 0px" matches both
     * WIDTH_0PX_PATTERN and this one; "max-width: 1px" matches NEG_WIDTH_1PX_PATTERN but not
     * WIDTH_1PX_PATTERN, which has no space.
     */
    public static final Pattern NEG_WIDTH_0PX_PATTERN = Pattern.compile(
            "-width: 0px",
            Pattern.CASE_INSENSITIVE);

    public static final Pattern NEG_WIDTH_0_ATTR_PATTERN = Pattern.compile(
            "-width=\"0\"",
            Pattern.CASE_INSENSITIVE);

    public static final Pattern NEG_WIDTH_1PX_PATTERN = Pattern.compile(
            "-width: 1px",
            Pattern.CASE_INSENSITIVE);

    public static final Pattern NEG_WIDTH_1_ATTR_PATTERN = Pattern.compile(
            "-width=\"1\"",
            Pattern.CASE_INSENSITIVE);

    /* Visibility listeners */
    public final ScrollChangeListener scrollListener;
    /**
     * Only detectable is read here, to decide whether checkBannerDetected must wait for a prepared
     * banner.
     */
    public BannerSettings config;
    public final AdLogger logger;
    public final BannerPager pager;
    public final BannerEventListener callbacks;
    public final LayoutChangeListener layoutListener;
    /**
     * While false on a detectable banner, checkBannerDetected postpones detection and posts a
     * recheck one second later.
     */
    public boolean prepared = false;
    public boolean detected = false;
    /**
     * Tri-state: notifyViewable treats only TRUE as available when no bridge exists, so null
     * counts as not viewable.
     */
    public Boolean viewable;
    public final boolean enabled;

    public ViewTreeObserver layoutObserver;
    /**
     * Null until startTracking runs; notifyViewable forwards visibility only once it is set.
     */
    public He bridge;
    /**
     * Set on every intercepted touch and not cleared in this class.
     */
    public boolean touched = false;
    public WebView webView;
    /* Banner index in the banner list. */
    public int bannerIndex;

    /* Has the banner been shown to the user? */
    public boolean shown = false;

    public boolean finished = false;
    /* Count of fail BitmapCheck */
    public int failCount = 0;

    public int state = 0;

    public String label = "";


    /* Constructor */
    public BannerWebView(
            Context context,
            AdLogger logger,
            AdConfig adConfig,
            BannerSettings settings,
            BannerEventListener listener,
            BannerPager pager) {
        super(context);

        this.enabled = true;
        this.layoutListener = new LayoutChangeListener(this, 4);
        this.scrollListener = new ScrollChangeListener(this);
        this.logger = logger;
        this.config = settings;

        webView = new WebView(context);
        // set view client
        final BannerWebView self = this;
        webView.setWebViewClient(new jz(self));
        // hide vertical scrollbar
        webView.setVerticalScrollBarEnabled(false);
        this.pager = pager;
        // Update webview preference
        WebSettings webSettings = webView.getSettings();
        // Fill the entire webview
        webSettings.setLoadWithOverviewMode(true);
        // Hide zoom controls
        webSettings.setBuiltInZoomControls(false);
        // Disable zoom
        webSettings.setSupportZoom(false);
        // Enable JavaScript API
        webSettings.setJavaScriptEnabled(true);
        // Enable local storage API
        webSettings.setDomStorageEnabled(true);
        // Enable autoplay video
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        this.addView(webView);
        callbacks = listener;
        // transparent background
        webView.setBackgroundColor(0x0);
        // use hardware acceleration if possible
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // set chrome client
        webView.setWebChromeClient(new Ag(self, 0));

    }

    /*
     *  This method is executed when the banner is detected as fail.
     *  It retries once, then moves on to the next banner.
     */
    public static void checkDidFail(BannerWebView view) {
        // Counted before logging, so the first failure logs Num:1 and retries, and the second logs
        // Num:2 and advances the pager to the next banner after cancelling its pending work.
        view.failCount++;

        String className = view.getTag();
        String message = "didFailToDetectBitmapBanner Num:" + view.failCount;
        view.logger.log(Log.INFO, className, message);

        if (view.failCount < 2) {
            className = view.getTag();
            message = "BitmapCheck retry";
            view.logger.log(Log.INFO, className, message);
            if (view.webView == null || view.webView == null) {
                return;
            }

            // The retry runs on the main thread one second later through the same task that
            // checkBannerDetected posts.
            Handler testHandler = new Handler(Looper.getMainLooper());
            testHandler.postDelayed(
                    new TaskRunnable(view, testHandler, 6),
                    1000
            );

        } else {
            view.pager.cancelPending();
            view.pager.showNextBanner();
        }
    }

    /* Notify the banner's current visibility status to the bridge. */
    public final synchronized Boolean notifyViewable(final Boolean visible) {

        // Returns true when visibility was sent to the bridge, or when no bridge exists yet but
        // this view is already viewable; otherwise false. Synchronized with startTracking so the
        // bridge is not read while it is being replaced.
        Boolean available = false;

        if (bridge == null && Boolean.TRUE.equals(this.viewable)) {
            available = true;
        } else if (this.bridge != null) {
            this.bridge.b("setIsViewable", visible.toString());
            available = true;
        }
        return available;
    }


    /*
     * Detect Banner
     */
    public final void checkBannerDetected() {

        // A detectable banner must be prepared before it counts as detected; until then the
        // pager's current view is attached to the layout, pager timers and pending work are
        // stopped, a recheck task is posted, and the method returns without marking detection.
        if (this.config.detectable && !this.prepared) {
            // Attach the current banner to the layout and check it again later.
            String pagerMessage = "addPrepareView " + this.pager.currentIndex;
            AdLogger pagerLogger = this.pager.logger;
            pagerLogger.log(Log.INFO, "GNAdPager", pagerMessage);
            // Cancelling and purging stops tasks already scheduled on the pager timer from running
            // while this banner is being prepared.
            if (this.pager.timer != null) {
                this.pager.timer.cancel();
                this.pager.timer.purge();
            }
            this.pager.cancelPending();
            BannerWebView[] views = this.pager.bannerViews;
            // A view counts as attached if it has any parent or is already among bannerLayout's
            // children; only an unattached view is added, so this method does not add it twice.
            boolean attached = views[this.pager.currentIndex].getParent() != null;
            BannerContainer container = this.pager.container;
            if (!attached) {
                int childCount = container.bannerLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    BannerWebView view = views[this.pager.currentIndex];
                    if (view != null && view.equals(container.bannerLayout.getChildAt(i))) {
                        attached = true;
                    }
                }
            }
            if (!attached) {
                BannerWebView view = views[this.pager.currentIndex];
                if (view != null) {
                    // Any exception from addView is logged and swallowed; currentView is still set
                    // to the current slot afterwards.
                    try {
                        container.bannerLayout.addView(view);
                    } catch (Exception e) {
                        pagerLogger.log(Log.WARN, "GNAdPager", "addPrepareView:" + e.toString());
                    }
                }
            }
            this.pager.currentView = views[this.pager.currentIndex];
            // The recheck is only posted while the WebView exists; otherwise nothing stays pending
            // after the return.
            if (this.webView != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(
                        new TaskRunnable(this, handler, 6),
                        1000
                );
            }
            return;
        }

        String className = this.getTag();
        String message = "checkBanner OK.Detectable = " + this.config.detectable;
        this.logger.log(Log.INFO, className, message);

        className = this.getTag();
        message = "didDetectBanner";
        this.logger.log(Log.INFO, className, message);

        // Reached when the banner is not detectable or is already prepared.
        this.pager.bannerDetected = true;
        this.pager.container.setLoaderAdTagRequestURL(false);
        // A rotation deferred until detection is cleared and run immediately; otherwise a fresh
        // non-daemon Timer, replacing any earlier one, runs the pager task with zero delay on its
        // own thread. onBannerDetected follows on both paths.
        if (this.pager.pendingRotation) {
            this.pager.pendingRotation = false;
            this.pager.rotateNow();
        } else {
            if (this.pager.timer != null) {
                this.pager.timer.cancel();
                this.pager.timer.purge();
            }
            this.pager.timer = new Timer(false);
            this.pager.timer.schedule(new PagerTask(this.pager, 1, 0), 0);
        }
        this.pager.onBannerDetected();

    }

    @Override
    public final String getTag() {
        // Overrides View.getTag with a String built from the index and shown flag, so index 2 not
        // yet shown ends in "2_hidden"; as the log tag it changes when shown changes.
        return "GNAdWebView" + this.bannerIndex + "_" + (this.shown ? "shown" : "hidden");
    }


    // Start to track visibility for the banner.
    public final synchronized void startTracking() {
        // Each call replaces any earlier bridge, built with the tag as it reads at that moment.
        this.bridge = new He(this.getContext(), this.webView, this.logger, this.getTag());
        this.bridge.a(LoadState.LOADING);
        ((Handler) this.bridge.c).post(new PostTask(this.bridge, 4));

        // The observer is kept so stopTracking removes the listeners from the same one they were
        // added to.
        this.layoutObserver = this.webView.getViewTreeObserver();
        this.layoutObserver.addOnGlobalLayoutListener(this.layoutListener);
        this.layoutObserver.addOnScrollChangedListener(this.scrollListener);
        // Only the first two pager slots are notified, with the pager's viewable state; empty
        // slots are skipped.
        for (int i = 0; i < 2; i++) {
            BannerWebView view = this.pager.bannerViews[i];
            if (view != null) {
                view.notifyViewable(this.pager.viewable);
            }
        }
    }

    //Stop to track visibility for the banner.
    public final void stopTracking() {
        if (this.layoutObserver == null) {
            return;
        }
        // Removing listeners from a dead ViewTreeObserver throws IllegalStateException, so a stale
        // observer is left alone; layoutObserver itself is not cleared.
        if (!this.layoutObserver.isAlive()) {
            return;
        }
        this.layoutObserver.removeOnGlobalLayoutListener(this.layoutListener);
        this.layoutObserver.removeOnScrollChangedListener(this.scrollListener);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every intercepted event, whatever its action, becomes a synthetic down then up at the
        // same point sent to the WebView, so moves and long presses arrive as taps; returning true
        // claims the gesture for this layout.
        touched = true;
        // get coordinate
        final float x = ev.getX();
        final float y = ev.getY();
        // touch down event
        MotionEvent touchdown = MotionEvent.obtain(
                5,    // event time
                0,    // down time
                MotionEvent.ACTION_DOWN,
                x,
                y,
                0
        );
        if (this.webView != null) {
            this.webView.dispatchTouchEvent(touchdown);
        }
        // Events from MotionEvent.obtain come from a pool, so each is recycled right after
        // dispatch and the up event is obtained separately.
        touchdown.recycle();

        // touch up event
        MotionEvent touchup = MotionEvent.obtain(
                5,
                0,
                MotionEvent.ACTION_UP,
                x,
                y,
                0
        );
        if (this.webView != null) {
            this.webView.dispatchTouchEvent(touchup);
        }
        touchup.recycle();
        return true;
    }

}

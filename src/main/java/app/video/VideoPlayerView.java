/*
 * Abstract FrameLayout that forwards loading and media queries to an optional VastVideoPlayerView
 * held in videoView. Each method checks videoView for null first and falls back to a neutral value
 * (0, 0.0f or false) instead of throwing. Load, position, duration and media-size calls log
 * through logger, while the mute and visibility getters fall back silently. logger is dereferenced
 * without a check, so it must be set before load runs or any logging fallback is reached.
 */
package app.video;

import app.media.VastVideoPlayerView;

import ads.AdLogger;

import material.button.DelegatingHandler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class VideoPlayerView extends FrameLayout {
    public AdLogger logger;
    public AdEventListener listener;
    public DelegatingHandler eventSink;
    public VastVideoPlayerView videoView;

    public VideoPlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Synchronized so concurrent load calls on the same view run one at a time; the string is
     * passed to the video view unchanged, and with no video view only a log line results.
     */
    public synchronized void load(String str) {
        this.logger.b(4, "GNSNativeVideoPlayerView", "load loadType=".concat(com.mbridge.msdk.c.b.c_2.A(2)));
        VastVideoPlayerView vastVideoPlayerView = this.videoView;
        if (vastVideoPlayerView != null) {
            this.logger.b(4, "GNSNativeVideoPlayerView", "load videoView != null");
            vastVideoPlayerView.r(str);
        } else {
            this.logger.b(4, "GNSNativeVideoPlayerView", "load videoView == null");
        }
    }

    /**
     * A missing video view yields 0.0f, the same value as a position at the very start.
     */
    public float getCurrentPosition() {
        VastVideoPlayerView vastVideoPlayerView = this.videoView;
        if (vastVideoPlayerView != null) {
            return vastVideoPlayerView.getCurrentPosition();
        }
        this.logger.c("GNSNativeVideoPlayerView", "getCurrentPosition videoView is null");
        return 0.0f;
    }

    public float getDuration() {
        VastVideoPlayerView vastVideoPlayerView = this.videoView;
        if (vastVideoPlayerView != null) {
            return vastVideoPlayerView.getDuration();
        }
        this.logger.c("GNSNativeVideoPlayerView", "getDuration videoView is null");
        return 0.0f;
    }

    public AdEventListener getListener() {
        return this.listener;
    }

    public float getMediaFileAspect() {
        VastVideoPlayerView vastVideoPlayerView = this.videoView;
        if (vastVideoPlayerView != null) {
            // Width is cast to float before dividing so the fraction survives: 1280 by 720 gives
            // about 1.778 rather than 1. A zero height gives Infinity or NaN instead of an
            // exception.
            return (float) vastVideoPlayerView.getMediaFileWidth() / this.videoView.getMediaFileHeight();
        }
        this.logger.c("GNSNativeVideoPlayerView", "getMediaFileAspect videoView is null");
        return 0.0f;
    }

    /**
     * Returns 0 with no video view, so callers cannot tell this apart from a zero-height media
     * file.
     */
    public int getMediaFileHeight() {
        VastVideoPlayerView vastVideoPlayerView = this.videoView;
        if (vastVideoPlayerView != null) {
            return vastVideoPlayerView.getMediaFileHeight();
        }
        this.logger.c("GNSNativeVideoPlayerView", "getMediaFileHeight videoView is null");
        return 0;
    }

    public int getMediaFileWidth() {
        VastVideoPlayerView vastVideoPlayerView = this.videoView;
        if (vastVideoPlayerView != null) {
            return vastVideoPlayerView.getMediaFileWidth();
        }
        this.logger.c("GNSNativeVideoPlayerView", "getMediaFileWidth videoView is null");
        return 0;
    }

    /**
     * Unlike the size getters, this and the visibility getters below return false without logging
     * when no video view is set.
     */
    public boolean getMuted() {
        VastVideoPlayerView vastVideoPlayerView = this.videoView;
        if (vastVideoPlayerView == null) {
            return false;
        }
        return vastVideoPlayerView.getMuted();
    }

    public boolean getVisibilityMuteButton() {
        VastVideoPlayerView vastVideoPlayerView = this.videoView;
        if (vastVideoPlayerView == null) {
            return false;
        }
        return vastVideoPlayerView.getVisibilityMuteButton();
    }

    public boolean getVisibilityProgressbar() {
        VastVideoPlayerView vastVideoPlayerView = this.videoView;
        if (vastVideoPlayerView == null) {
            return false;
        }
        return vastVideoPlayerView.getVisibilityProgressbar();
    }

    public boolean getVisibilityReplayButton() {
        VastVideoPlayerView vastVideoPlayerView = this.videoView;
        if (vastVideoPlayerView == null) {
            return false;
        }
        return vastVideoPlayerView.getVisibilityReplayButton();
    }
}

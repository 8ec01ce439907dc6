// Stand-in for Google Mobile Ads (play-services-ads, not served): video controller of an ad.
package com.google.android.gms.ads;

public class VideoController {
    /**
     * Always false here, whereas the SDK reports whether the loaded ad has video.
     */
    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {}

    public abstract static class VideoLifecycleCallbacks {}
}

// Stand-in for Google Mobile Ads (play-services-ads, not served): an ad request.
package com.google.android.gms.ads;

public class AdRequest {
    public static final class Builder {
        /**
         * The timeout is ignored here.
         */
        public Builder setHttpTimeoutMillis(int millis) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

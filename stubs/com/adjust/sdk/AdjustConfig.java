// Stand-in for the Adjust SDK (adjust-android, not served): SDK configuration.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    final String environment;

    /**
     * Context and app token are dropped.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {}
}

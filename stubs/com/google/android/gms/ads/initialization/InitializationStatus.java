// Stand-in for Google Mobile Ads (play-services-ads, not served): initialization status.
package com.google.android.gms.ads.initialization;

/**
 * Has no adapter status map, unlike the SDK's class.
 */
public class InitializationStatus {}

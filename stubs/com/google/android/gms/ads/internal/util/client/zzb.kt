// Stands in for the Google Mobile Ads SDK's internal client executor holder (play-services-ads is not served).
package com.google.android.gms.ads.internal.util.client

import java.util.concurrent.Executor

open class zzb {
    companion object {
        @JvmField val zzb: Executor = Executor { }
    }
}

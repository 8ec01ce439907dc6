// Stands in for Geniee's Google reward mediation adapter; the SDK is not served.
package jp.co.geniee.gnadgooglerewardmediationadapter

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback

open class GNRTBAdGoogleRewardMediation {
    @JvmField var b: MediationAdLoadCallback? = null
    @JvmField var c: MediationRewardedAdCallback? = null
    @JvmField var d = ads.AdLogger()
}

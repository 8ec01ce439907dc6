// Stands in for the Geniee ad SDK's reward video activity; the SDK is not served.
package jp.co.geniee.gnadsdk.rewardvideo

import android.app.Activity

open class GNSRewardVideoActivity : Activity() {
    companion object {
        @JvmField var c: Activity? = null
    }
}

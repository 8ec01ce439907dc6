// Stands in for the Geniee ad SDK's reward video mediator; the SDK is not served.
package rewardmediation

import android.app.Activity

class RewardVideoMediator(@JvmField val activity: Activity, @JvmField val zoneId: String, factory: Any?, @JvmField val kind: Int) {
    @JvmField val loadedAds = ArrayList<Any?>()
    @JvmField var showing = false

    fun load() {}
    fun onResume() {}
    fun show() {}
}

// Stands in for the Geniee SDK's reward video listener used by its Google mediation adapter.
package reward

import ad.reward.AdError2
import ad.reward.AdEvent

interface RewardVideoListener {
    fun onAdFailedToLoad(adError2: AdError2)
    fun onAdHidden()
    fun onAdLoadSuccess()
    fun onVideoClose(adEvent: AdEvent)
    fun onVideoStart(adEvent: AdEvent)
    fun onUserEarnedReward(adEvent: AdEvent)
}

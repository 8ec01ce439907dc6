// Stands in for a merged library adapter that hands a reward event on as a Google Mobile Ads RewardItem.
package adapters

import com.google.android.gms.ads.rewarded.RewardItem

class CallbackAdapter(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val value: Any?) : RewardItem

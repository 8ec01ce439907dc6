// Stands in for the Geniee ad SDK's reward types missing from the merged sources (GNSException for reward video, the reward event); the SDK is not served.
package ad.reward

open class AdError2 : Exception {
    @JvmField var adNetworkName: String? = null
    @JvmField var errorCode: Int = 0
    @JvmField var errorMessage: String? = null

    constructor(type: String?, code: Int, message: String?) : super(message)
    constructor(type: String?, code: Int) : super(type)
}

/** The Geniee reward ad event under its obfuscated build name. */
open class g_2(@JvmField val adId: String?) {
    @JvmField var b: Double = 0.0
}

// Stands in for the Geniee ad SDK's posted callback runnable; the SDK is not served.
package dispatch

class PostClient(@JvmField val owner: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}

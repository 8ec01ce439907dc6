// Stands in for the Geniee ad SDK's posted tracking task; the SDK is not served.
package tracking

class PostTask(@JvmField val owner: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}

// Stands in for the Geniee ad SDK's merged task runnable (source, value and kind); the SDK is not served.
package ads.task

class TaskRunnable(@JvmField val source: Any?, @JvmField val value: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}

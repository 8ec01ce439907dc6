// Stands in for a merged measurement task carrying a record and a bundle.
package task

class BundleTask(@JvmField val kind: Int, @JvmField val owner: Any?, record: Any?, @JvmField val bundle: Any?) : Runnable {
    override fun run() {}
}

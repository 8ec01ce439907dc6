// Stands in for an obfuscated library runnable that binds two values and a kind (androidx.core ActivityRecreator's posted tasks).
package tasks

class BoundRunnable(@JvmField val first: Any?, second: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}

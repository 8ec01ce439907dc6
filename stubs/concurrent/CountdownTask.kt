// Stands in for a library-internal countdown (a latch that finishes when its count reaches zero).
package concurrent

class CountdownTask {
    @JvmField val lock = Any()
    @JvmField var cancelled = false
    @JvmField var remaining = 0L
    @JvmField var failure: Throwable? = null
    fun finish() {}
}

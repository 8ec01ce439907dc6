// Stands in for the private state of androidx.lifecycle's ProcessLifecycleOwner (its started and resumed counters b and c, pause and stop flags d and f, and its LifecycleRegistry h).
package androidx.lifecycle

open class N_2 : LifecycleOwner {
    @JvmField var b: Int = 0
    @JvmField var c: Int = 0
    @JvmField var d: Boolean = false
    @JvmField var f: Boolean = false
    @JvmField val h = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = h
}

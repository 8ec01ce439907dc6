// Stands in for obfuscated internals of androidx.lifecycle (Lifecycle.Event, LifecycleOwner, LifecycleEventObserver, ProcessLifecycleOwner).
package androidx.lifecycle

enum class n_2 { ON_CREATE, ON_PAUSE, ON_STOP, ON_DESTROY }

interface w_2

interface u_2 {
    fun onStateChanged(source: w_2, event: n_2)
}

open class N_2 {
    @JvmField var b: Int = 0
    @JvmField var c: Int = 0
    @JvmField var d: Boolean = false
    @JvmField var f: Boolean = false
    @JvmField val h = Registry()

    class Registry { fun e(event: n_2) {} }
}

// Stands in for a library-internal pending result that is delivered once to an optional callback.
package callbacks

class PendingResult {
    @JvmField var done = false
    @JvmField var callback: Callback? = null
    @JvmField var result: Any? = null
    @JvmField val owner = Owner()

    interface Callback { fun onResult(result: Any?) }
    class Owner { @JvmField val pending = mutableListOf<PendingResult>() }
}

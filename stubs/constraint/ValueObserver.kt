// Stands in for WorkManager's constraint controller observer.
package constraint

abstract class ValueObserver {
    @JvmField var key: Any? = null
    @JvmField var value: Any? = null
    abstract fun onValue(key: Any?, value: Any?)
}

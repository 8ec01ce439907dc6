// Stands in for WorkManager's constraint tracker (its current value).
package tracker

class ValueSource {
    @JvmField var current: Any? = null
}

// Stands in for the package-private state of WorkManager's ConstraintTrackingWorker (its lock c, unmet flag d and future f), which the merged dispatcher reads.
package work

class ConstraintTrackingWorker {
    @JvmField val c = Any()
    @JvmField var d = false
    @JvmField val f = Future()

    class Future {
        fun i(value: Any?) {}
        fun k(future: future.TaskFuture?) {}
    }
}

class EmptyResult

// Stands in for WorkManager's internal scheduler that hands tasks to its executor.
package work

class WorkScheduler {
    @JvmField var executor: Any? = null
}

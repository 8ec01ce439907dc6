// Stands in for WorkManager's internal greedy scheduler (its log tag and processor).
package scheduler

class WorkTracker {
    @JvmField val processor = Processor()

    class Processor { fun enqueue(item: work.WorkItem?) {} }

    companion object {
        @JvmField val TAG: String = ""
    }
}

// Stands in for WorkManager's internal work item (WorkSpec as the merged classes name it: id, registry, key, entry).
package work

class WorkItem {
    @JvmField var id: String? = null
    @JvmField var registry: Any? = null
    @JvmField var key: Any? = null
    @JvmField var entry: Any? = null
}

// Stands in for WorkManager's WorkSpec as the merged dispatcher names it.
package model

class WorkItem {
    @JvmField var id: String? = null
}

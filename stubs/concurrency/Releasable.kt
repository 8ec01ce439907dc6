// Stands in for a library-internal resource released after a task runs.
package concurrency

interface Releasable {
    fun release()
}

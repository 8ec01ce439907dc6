// Stands in for Guava's ListenableFuture as the merged dispatcher names it.
package future

interface TaskFuture {
    fun get(): Any?
}

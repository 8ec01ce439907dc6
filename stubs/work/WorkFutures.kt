// Stands in for WorkManager's internal JobListenableFuture (a future bound to a coroutine job); the merged completion handler names it ReadRequest.
package work

import androidx.work.impl.utils.futures.SettableFuture

class JobListenableFuture<R> {
    val future: SettableFuture<R> = SettableFuture.create()
}

typealias ReadRequest = JobListenableFuture<Any?>

// Stands in for WorkManager's internal JobListenableFuture (a future bound to a coroutine job), named twice by the merged classes.
package work

import androidx.work.impl.utils.futures.SettableFuture

class JobListenableFuture<R> {
    val underlying: SettableFuture<R> = SettableFuture.create()
}

class ReadRequest {
    val future: SettableFuture<Any?> = SettableFuture.create()
}

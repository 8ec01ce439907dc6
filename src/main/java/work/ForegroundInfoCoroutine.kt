/*
 * Completes jobFuture's future with the worker's foreground info; exceptions propagate uncaught.
 */
package work

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo

private suspend fun foregroundInfoCoroutine(
    jobFuture: JobListenableFuture<ForegroundInfo>,
    worker: CoroutineWorker
) {
    val result = worker.getForegroundInfo()
    jobFuture.future.set(result)
}

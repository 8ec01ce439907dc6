// Stands in for library-internal executors (WorkManager's SerialExecutor, the executor-backed dispatcher factory).
package executors

import common.TaskDispatcher
import java.util.concurrent.Executor

class SerialExecutor {
    fun submit(task: Runnable) {}
}

object ExecutorDispatchers {
    @JvmStatic fun fromExecutor(executor: Executor): TaskDispatcher = TaskDispatcher()
}

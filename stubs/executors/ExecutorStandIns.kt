// Stands in for a library-internal executor-backed dispatcher factory.
package executors

import common.TaskDispatcher
import java.util.concurrent.Executor

object ExecutorDispatchers {
    @JvmStatic fun fromExecutor(executor: Executor): TaskDispatcher = TaskDispatcher()
}

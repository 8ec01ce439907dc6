// Stands in for Firebase Crashlytics internals under their obfuscated build names (controller, its worker, the uncaught-exception task, the await helper).
package y4

import com.google.android.gms.tasks.Task
import java.util.concurrent.TimeoutException

open class o_2 {
    @JvmField val e = Worker()

    class Worker {
        fun s(task: l_2): Task<Any?>? = null
    }
}

class l_2(controller: o_2, @JvmField val time: Long, @JvmField val error: Throwable?, thread: Thread?, @JvmField val handler: J0.n_2?)

object C_2 {
    /**
     * Returns null without waiting, where Crashlytics blocks for the task's result.
     */
    @JvmStatic
    @Throws(TimeoutException::class)
    fun a(task: Task<*>?): Any? = null
}

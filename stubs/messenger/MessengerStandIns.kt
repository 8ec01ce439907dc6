// Stands in for Google Play services' MessengerIpcClient internals (connection, request and queued task).
package messenger

import android.util.SparseArray

class MessengerClient {
    @JvmField var service: ipc.ServiceStub? = null
    @JvmField var state = 0
    @JvmField val executors = Executors()
    @JvmField val pendingRequests = SparseArray<Any?>()

    fun fail(code: Int, message: String?) {}
    fun processQueue() {}

    class Executors { @JvmField var executor: Any? = null }
}

class MessengerRequest {
    @JvmField var requestId = 0
    fun complete(value: Any?) {}
}

class ServiceTask(@JvmField val client: MessengerClient?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}

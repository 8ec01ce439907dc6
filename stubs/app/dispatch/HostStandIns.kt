// Stands in for a library's host view state and session, as the merged dispatcher names them.
package app.dispatch

class HostState {
    @JvmField var hostRecord: host.HostRecord? = null
    @JvmField var hostView: Any? = null
    @JvmField var pendingSession: HostSession? = null
    @JvmField var pendingCallback: Any? = null
}

class HostSession {
    @JvmField var overlay: Any? = null
    fun isReady(): Boolean = false
    fun show(x: Int, y: Int, animate: Boolean, focus: Boolean) {}
}

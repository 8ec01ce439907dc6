// Stands in for a web-view bridge library's internals (pending callback, dispatcher, JS support probe, version parser).
package bridge

import android.content.Context
import android.webkit.WebView
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

class PendingCallback {
    @JvmField val listenerRef = AtomicReference<Any?>()
}

class Dispatcher {
    fun dispatch(task: Any?, executor: Any?) {}
}

object Threads {
    @JvmField val mainExecutor: Executor = Executor { }
}

open class BridgeWebView(context: Context) : WebView(context)

object JsSupport {
    @JvmField var evaluateSupported: Boolean? = null
}

object VersionParser {
    @JvmStatic fun parse(json: org.json.JSONObject?): version.VersionResult = version.VersionResult(false, "")
}

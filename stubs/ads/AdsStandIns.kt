// Stands in for the Geniee ad SDK's core types (GNAdLogger, GNSException, its URL request); the SDK is not served.
package ads

import android.content.Context

/**
 * Every logger method and the request's setUrl, setUserAgent and execute do nothing here, so no
 * message is written and no request is sent.
 */
open class AdLogger {
    fun init(context: Context?) {}
    fun log(level: Int, tag: String?, message: String?) {}
    fun debug(level: Int, tag: String?, message: String?) {}
    fun error(tag: String?, message: String?) {}
    fun warn(tag: String?, message: String?) {}
    fun b(level: Int, tag: String?, message: String?) {}
    fun c(tag: String?, message: String?) {}

    companion object {
        @JvmStatic fun getInstance(): AdLogger = AdLogger()
    }
}

open class AdException : Exception {
    @JvmField var type: String? = null
    @JvmField var code: Int = 0

    constructor(code: Int) : super() { this.code = code }
    constructor(message: String?) : super(message)
    constructor(type: String?, code: Int) : super(type) { this.type = type; this.code = code }
}

open class UrlRequest {
    @JvmField var timeoutMs: Int = 0
    @JvmField var maxRetries: Int = 0
    @JvmField var statusCode: Int = 0

    fun setUrl(url: String?) {}
    fun setUserAgent(userAgent: String?) {}
    fun execute() {}
}

// Stands in for an authentication component's logger.
package logging

object AppLog {
    @JvmStatic fun logFormatted(format: String?, args: Array<Any?>?) {}
}

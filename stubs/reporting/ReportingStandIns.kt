// Stands in for an authentication component's error reporter.
package reporting

enum class ErrorType { ONE_DT_GENERAL_ERROR }

object ErrorReporter {
    @JvmStatic fun report(type: ErrorType?, error: Throwable?) {}
}

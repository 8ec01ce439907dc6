// Stands in for Kotlin's ResultKt.createFailure as the merged dispatcher names it.
package result

object CoroutineUtils {
    @JvmStatic fun wrapException(error: Throwable?): Any? = null
}

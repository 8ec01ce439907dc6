// Stands in for a coroutine continuation resumed from a future (kotlinx-coroutines-guava's await).
package coroutine

interface ResultContinuation {
    fun resumeWith(value: Any?)
    fun resumeWithThrowable(error: Throwable?)
}

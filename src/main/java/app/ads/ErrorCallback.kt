/*
 * Wraps a callback that reportError invokes without using the error text.
 */
package app.ads

class ErrorCallback(private val callback: () -> Unit) {

    private val onError: () -> Unit = callback

    fun reportError(error: String) {
        onError()
    }
}

/*
 * A fun interface, so callers can pass a lambda; result may be null.
 */
package app.callback

/** Told when the splash app-open ad load has finished, whatever its outcome. */
fun interface AppOpenCallback {
    fun onResult(result: Any?)
}

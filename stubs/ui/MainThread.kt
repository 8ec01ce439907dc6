// Stands in for a library's main-thread handler holder.
package ui

import android.os.Handler

object MainThread {
    @JvmField var handler: Handler? = null
}

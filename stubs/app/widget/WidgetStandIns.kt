// Stands in for a library-internal view and the task it posts to itself.
package app.widget

import android.content.Context
import android.view.View

abstract class WidgetView(context: Context) : View(context)

class WidgetTask(@JvmField val widget: WidgetView, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}

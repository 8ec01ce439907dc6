/*
 * A stateless, depth-first id search over a root's children.
 */
package app.binding

import android.view.View
import android.view.ViewGroup

/**
 * Finds a view by id in a binding's layout: any view below the root (not the root itself), or null.
 * The binding functions check each result and name the missing id in their error.
 */
object ViewLookup {

    @JvmStatic
    fun findChild(id: Int, root: View): View? {
        // A plain view has no children, so the result is null.
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            // Searches each child's subtree in order and returns the first match, so the root's
            // own id is never matched.
            val found = root.getChildAt(i).findViewById<View>(id)
            if (found != null) return found
        }
        return null
    }
}

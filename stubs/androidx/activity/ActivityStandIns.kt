// Stands in for obfuscated internals of androidx.activity (ComponentActivity and its helpers) that the merged classes name.
package androidx.activity

import android.app.Activity
import android.view.ViewTreeObserver
import android.window.BackEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore

/** ComponentActivity as the merged observers see it. */
open class n_2 : Activity(), LifecycleOwner {
    @JvmField val mContextAwareHelper = ContextAwareHelper()
    @JvmField val mReportFullyDrawnExecutor: Any? = null
    @JvmField val mOnBackPressedDispatcher = BackDispatcher()
    val viewModelStore = ViewModelStore()
    override val lifecycle: Lifecycle = LifecycleRegistry(this)

    /**
     * Both do nothing here; in ComponentActivity, ensureViewModelStore restores or creates the
     * view-model store, and invalidateMenu calls invalidateOptionsMenu.
     */
    fun ensureViewModelStore() {}
    fun invalidateMenu() {}

    class ContextAwareHelper { @JvmField var b: Any? = null }
    class BackDispatcher {
        @JvmField var e: Any? = null
        @JvmField var g: Boolean = false
        fun b(enabled: Boolean) {}
    }
}

/** The report-fully-drawn executor of ComponentActivity. */
open class m_2(@JvmField val f: Activity) : Runnable, ViewTreeObserver.OnDrawListener {
    @JvmField var c: Runnable? = null
    override fun run() {}
    override fun onDraw() {}
}

open class o_2 {
    companion object {
        @JvmStatic fun a(o: o_2) {}
    }
}

open class j_2 {
    companion object {
        @JvmStatic fun a(activity: n_2): Any? = null
    }
}

/** The platform BackEvent reader (Api34Impl) behind BackEventCompat. */
open class a_2 {
    fun b(e: BackEvent): Float = 0f
    fun c(e: BackEvent): Int = 0
    fun d(e: BackEvent): Float = 0f
    fun e(e: BackEvent): Float = 0f

    companion object {
        @JvmField val a = a_2()
    }
}

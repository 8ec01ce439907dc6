package androidx.activity

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class h_2(@JvmField val c: n_2, @JvmField val b: Int) : LifecycleEventObserver {
    override
    fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (b) {
            0 -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    c.mContextAwareHelper.b = null
                    // A configuration change keeps the ViewModelStore. It is cleared only on a
                    // real destroy.
                    if (!c.isChangingConfigurations) {
                        c.viewModelStore.clear()
                    }

                    val executor = c.mReportFullyDrawnExecutor as m_2
                    val activity = executor.f
                    // Both the posted callback and the draw listener are removed, so the destroyed
                    // window keeps no reference to the executor.
                    activity.window.decorView.removeCallbacks(executor)
                    activity.window.decorView.viewTreeObserver.removeOnDrawListener(executor)
                }
            }

            1 -> {
                if (event == Lifecycle.Event.ON_STOP) {
                    val view = c.window?.peekDecorView()
                    if (view != null) {
                        view.cancelPendingInputEvents()
                    }
                }
            }

            2 -> {
                c.ensureViewModelStore()
                c.lifecycle.removeObserver(this)
            }

            else -> {
                // Only on API 33 and above, at ON_CREATE, the dispatcher gets an invoker built
                // from this activity and is then updated with g.
                if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                    val dispatcher = c.mOnBackPressedDispatcher
                    val invoker = j_2.a(source as n_2)
                    dispatcher.e = invoker
                    dispatcher.b(dispatcher.g)
                }
            }
        }
    }
}

/*
 * Reacts to the lifecycle events of one activity, with kind choosing the reaction: teardown on
 * destroy, cancelling pending input on stop, a one-time view model store setup, or back-dispatch
 * wiring on create. Kind 2 removes itself after its first event, whatever that event is. The other
 * kinds stay registered and filter on the event they need.
 */
package androidx.activity

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ComponentActivityObserver(@JvmField val componentActivity: n_2, @JvmField val kind: Int) : LifecycleEventObserver {
    override
    fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    componentActivity.mContextAwareHelper.b = null
                    // A configuration change keeps the ViewModelStore. It is cleared only on a
                    // real destroy.
                    if (!componentActivity.isChangingConfigurations) {
                        componentActivity.viewModelStore.clear()
                    }

                    val executor = componentActivity.mReportFullyDrawnExecutor as m_2
                    val activity = executor.f
                    // Both the posted callback and the draw listener are removed, so the destroyed
                    // window keeps no reference to the executor.
                    activity.window.decorView.removeCallbacks(executor)
                    activity.window.decorView.viewTreeObserver.removeOnDrawListener(executor)
                }
            }

            1 -> {
                if (event == Lifecycle.Event.ON_STOP) {
                    // window can be null, and peekDecorView returns null while no decor view
                    // exists yet; either case skips the cancel.
                    val view = componentActivity.window?.peekDecorView()
                    if (view != null) {
                        view.cancelPendingInputEvents()
                    }
                }
            }

            2 -> {
                // Runs on the first event of any type and then unregisters, so the store is
                // ensured once per observer.
                componentActivity.ensureViewModelStore()
                componentActivity.lifecycle.removeObserver(this)
            }

            else -> {
                // Only on API 33 and above, at ON_CREATE, the dispatcher gets an invoker built
                // from this activity and is then updated with g.
                if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                    val dispatcher = componentActivity.mOnBackPressedDispatcher
                    val invoker = j_2.a(source as n_2)
                    dispatcher.e = invoker
                    dispatcher.b(dispatcher.g)
                }
            }
        }
    }
}

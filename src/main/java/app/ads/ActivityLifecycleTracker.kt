/*
 * Forwards activity resume and pause events to the Adjust SDK so it can track app sessions. The
 * other lifecycle callbacks do nothing.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    /**
     * These callbacks are required by the interface, and leaving them empty means only resume and
     * pause reach Adjust.
     */
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

// Stands in for the obfuscated internals of androidx.core.app.ActivityRecreator (its reflection handles and lifecycle callbacks).
package androidx.core.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import java.lang.reflect.Field
import java.lang.reflect.Method

open class i_2 {
    companion object {
        lateinit var b: Field
        lateinit var c: Field
        @JvmField val d: Method? = null
        @JvmField val e: Method? = null
        @JvmField val f: Method? = null
        lateinit var g: Handler
    }
}

open class h_2(@JvmField val a: Activity) : Application.ActivityLifecycleCallbacks {
    @JvmField var b: Any? = null
    /**
     * Every callback is empty here; ActivityRecreator's real callbacks track the watched
     * activity's start, pause and destruction.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

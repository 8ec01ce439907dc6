// Stands in for the Geniee ad SDK's mediator factory and registry; the SDK is not served.
package mediation

import android.app.Activity

object MediatorFactory {
    @JvmStatic fun create(activity: Activity?): Any? = null
}

class MediatorRegistry {
    fun setActivity(activity: Activity?) {}

    companion object {
        @JvmStatic fun getInstance(): MediatorRegistry = MediatorRegistry()
    }
}

// Stands in for the internals of androidx.activity's ActivityResultRegistry and of FragmentManager's result store that the merged lifecycle observer reads (private in the served versions).
package app.result

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract

class ResultRegistry {
    @JvmField val registrations = HashMap<String, Any?>()
    @JvmField val pendingResults = HashMap<String, Any?>()
    @JvmField val savedState = Bundle()
    fun unregister(key: String?) {}
}

class ResultRegistration(contract: ActivityResultContract<*, *>?, @JvmField val callback: ActivityResultCallback<*>?)

class FragmentManager {
    @JvmField val mResults = HashMap<String, Bundle>()
    @JvmField val mResultListeners = HashMap<String, Any?>()
    /**
     * Does nothing here; FragmentManager's clearFragmentResult removes the stored result for the
     * key.
     */
    fun clearFragmentResult(requestKey: String?) {}
}

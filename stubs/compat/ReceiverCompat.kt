// Stands in for ContextCompat's receiver registration helpers under their merged names.
package compat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Handler

object ReceiverRegistry {
    @JvmField val instance: Any? = null
}

object Registrar33 {
    /**
     * Registers nothing here; ContextCompat's helper passes every argument on to
     * Context.registerReceiver.
     */
    @JvmStatic fun register(context: Context?, receiver: BroadcastReceiver?, filter: IntentFilter?, permission: String?, handler: Handler?, flags: Int) {}
}

object RegistrarLegacy {
    @JvmStatic fun register(context: Context?, receiver: BroadcastReceiver?, filter: IntentFilter?, permission: String?, handler: Handler?, flags: Int) {}
}

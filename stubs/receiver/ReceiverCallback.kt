// Stands in for Google Play services measurement's app broadcast receiver.
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ReceiverCallback(@JvmField val owner: Any?, @JvmField val kind: Int, @JvmField val flags: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {}
}

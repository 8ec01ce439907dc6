// Stands in for a library message channel host and its listener.
package messaging

import android.os.Bundle

class ChannelHost {
    @JvmField var messageListener: Listener? = null

    interface Listener { fun onMessageChannelReady(extras: Bundle?) }
}

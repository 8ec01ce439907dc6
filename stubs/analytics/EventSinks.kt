// Stands in for Firebase Analytics' internal connector used by the Crashlytics breadcrumb listener.
package analytics

import android.os.Bundle

interface EventSink

open class EventSinkImpl : EventSink {
    fun logEvent(origin: String?, params: Bundle?, name: String?) {}
}

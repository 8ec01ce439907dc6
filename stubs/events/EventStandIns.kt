// Stands in for ExoPlayer's analytics event collector internals and the Geniee ad SDK's video event adapter, named by the merged classes.
package events

class EventCollector {
    @JvmField val listeners = Listeners()
    fun currentEventTime(): Any? = null
    fun sendEvent(eventTime: Any?, eventId: Int, event: EventTask) {}

    class Listeners { fun release() {} }
}

class EventTask(eventTime: Any?, @JvmField val kind: Int)

/** The Geniee ad SDK's video event adapter (its target view and failure callback). */
class VideoEventAdapter {
    @JvmField var target: Any? = null
    fun onVideoFailed(exception: ads.AdException?) {}
}

/** A listener of analytics events delivered as bundles. */
interface BundleEventListener {
    fun onEvent(bundle: android.os.Bundle?)
}

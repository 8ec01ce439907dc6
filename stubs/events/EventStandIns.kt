// Stands in for ExoPlayer's analytics event collector internals named by the merged runnables.
package events

class EventCollector {
    @JvmField val listeners = Listeners()
    fun currentEventTime(): Any? = null
    fun sendEvent(eventTime: Any?, eventId: Int, event: EventTask) {}

    class Listeners { fun release() {} }
}

class EventTask(@JvmField val eventTime: Any?, @JvmField val kind: Int)

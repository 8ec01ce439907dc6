// Stands in for Firebase's JSON data encoder internals (encoder settings and the JSON value context).
package encoding

import android.util.JsonWriter
import java.io.Writer

class JsonEncoderSettings {
    @JvmField var objectEncoders: Map<*, *>? = null
    @JvmField var valueEncoders: Map<*, *>? = null
    @JvmField var fallbackEncoder: Any? = null
    @JvmField var ignoreNullValues: Boolean = false
}

class JsonEncoderContext(writer: Writer, objectEncoders: Map<*, *>?, valueEncoders: Map<*, *>?, fallbackEncoder: Any?, ignoreNullValues: Boolean) {
    @JvmField val jsonWriter = JsonWriter(writer)
    /**
     * Writes nothing, where Firebase's encoder context writes the value out.
     */
    fun add(value: Any?): JsonEncoderContext = this
    fun finish() {}
}

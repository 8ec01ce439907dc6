// Stands in for Google Play services measurement internals (the measurement service, its worker, preferences, flags and components) as the merged consent classes name them.
package consent

enum class ConsentType(@JvmField val key: String) {
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage"),
    AD_USER_DATA("ad_user_data"),
}

open class WorkerThread {
    fun checkOnWorkerThread() {}
}

open class LongPreference {
    fun get(): Long = 0L
    fun set(value: Long) {}
}

open class StringPreference {
    fun set(value: String?) {}
}

open class PreferenceStore {
    @JvmField val storedParametersUri = StringPreference()
    @JvmField val storedParametersTime = LongPreference()
}

object ConfigFlags {
    @JvmField val STORED_PARAMETERS_TTL: Any? = null
}

open class MeasurementConfig {
    fun getLong(key: String?, flag: Any?): Long = 0L
}

open class MeasurementService {
    @JvmField var worker: WorkerThread? = null
    @JvmField var preferences: PreferenceStore? = null
    @JvmField var config = MeasurementConfig()

    fun isDisabled(): Boolean = false

    companion object {
        @JvmStatic fun checkCreated(component: Any?) {}
        @JvmStatic fun checkInitialized(component: Any?) {}
    }
}

abstract class ServiceComponent(@JvmField val service: MeasurementService?) {
    abstract fun collect(): Boolean
}

// Stands in for Google Play services measurement internals (the measurement service and core, their worker, preferences, flags, stores and components) as the merged consent classes name them.
package consent

/**
 * Only three consent types; the public Firebase Analytics ConsentType also has AD_PERSONALIZATION,
 * keyed ad_personalization.
 */
enum class ConsentType(@JvmField val key: String) {
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage"),
    AD_USER_DATA("ad_user_data"),
}

open class WorkerThread {
    /**
     * Checks nothing here, whereas the measurement worker throws IllegalStateException when it is
     * called off its worker thread.
     */
    fun checkOnWorkerThread() {}
    /**
     * Drops the task without running it; the real worker queues the task to run on its worker
     * thread.
     */
    fun runOnWorker(task: Runnable?) {}
}

/**
 * Stores nothing: get gives 0 after any set, while the measurement preference keeps the value in
 * SharedPreferences.
 */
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

open class MeasurementService {
    @JvmField var worker: WorkerThread? = null
    @JvmField var preferences: PreferenceStore? = null
    @JvmField var config = AppConfig()
    @JvmField var initialized = false
    @JvmField var pendingTasks: MutableList<Runnable>? = null
    @JvmField var helper: HelperPlan? = null
    @JvmField var uploader: Uploader? = null
    @JvmField var configStore: ConfigStore? = null
    @JvmField var clientStore: ClientStore? = null
    @JvmField var serviceStore: ServiceStore? = null
    @JvmField var jobStore: JobStore? = null
    @JvmField var dispatcher: Dispatcher? = null
    @JvmField var runner: Runner? = null
    @JvmField var startedCount = 0
    @JvmField var expectedCount = 0

    fun isDisabled(): Boolean = false
    fun ensureStarted() {}
    fun flushPending() {}
    fun start() {}
    fun getConfig(): AppConfig = config
    fun zzl(): WorkerThread = WorkerThread()
    fun zzj(): Diagnostics = Diagnostics()
    fun zzb(): Any? = null
    fun lookup(name: String?): com.google.android.gms.measurement.internal.zzo? = null
    fun handleEvent(event: com.google.android.gms.measurement.internal.zzae?, record: com.google.android.gms.measurement.internal.zzo?) {}
    fun handleEventOther(event: com.google.android.gms.measurement.internal.zzae?, record: com.google.android.gms.measurement.internal.zzo?) {}

    companion object {
        /**
         * These checks do nothing here; the measurement service throws IllegalStateException when
         * a component is missing or not yet initialized.
         */
        @JvmStatic fun checkCreated(component: Any?) {}
        @JvmStatic fun checkInitialized(component: Any?) {}
        @JvmStatic fun requireUploader(uploader: Any?) {}
    }
}

abstract class ServiceComponent(@JvmField val service: MeasurementService?) {
    abstract fun collect(): Boolean
}

class LogChannel {
    fun log(message: String?) {}
    fun logWith(value: Any?, message: String?) {}
    fun logTwo(first: Any?, second: Any?, message: String?) {}
}

class Diagnostics {
    @JvmField val info = LogChannel()
    @JvmField val debug = LogChannel()
    @JvmField val errors = LogChannel()
    @JvmField val verbose = LogChannel()
    @JvmField val warnings = LogChannel()
    @JvmField val notices = LogChannel()
}

class Flag

object Flags {
    @JvmField val TRIGGER_GATE = Flag()
    @JvmField val DEFAULT_CONSENT_GATE = Flag()
    @JvmField val CONSENT_OVERRIDE_GATE = Flag()
    @JvmField val TCF_GATE = Flag()
    @JvmField val SESSION_GATE = Flag()
    @JvmField val DMA_GATE = Flag()
}

open class AppConfig {
    @JvmField var debugFlag: Any? = null
    @JvmField var storage: ConfigStore? = null

    fun getLong(key: String?, flag: Any?): Long = 0L
    fun isFlagEnabled(key: String?, flag: Flag?): Boolean = false
    fun getStatus(key: String?): ConsentStatus = ConsentStatus.UNINITIALIZED
    fun getBool(key: String?): Boolean? = null
    fun isPackageSide(): Boolean = false
}

/** The common part of measurement components: owner, start-up state and the thread and log accessors. */
open class Component(@JvmField val owner: Any? = null) {
    @JvmField var initialized = false

    fun onInitialize() {}
    fun start() {}
    fun initialize() {}
    fun checkOnWorkerThread() {}
    fun checkInitialized() {}
    fun zzj(): Diagnostics = Diagnostics()
    fun zza(): android.content.Context? = null
    fun zzb(): Any? = null
    fun zzl(): WorkerThread = WorkerThread()
}

class WorkerScheduler : Component()

class AppSettings(owner: Any?) : Component(owner) {
    @JvmField var lastEventTime = 0L
    @JvmField var appInstanceId: String? = null
    @JvmField var firstOpenTime = 0L
    @JvmField var adMobAppId: String? = null

    fun getAppName(): String? = null
    fun getAppId(): String? = null
    fun resetConfig() {}
}

class EventStore(owner: Any?) : Component(owner) {
    fun resetState() {}
}

class ServiceUtils {
    fun getServiceVersion(): Int = 0
}

class EventService(owner: Any?) : Component(owner) {
    @JvmField var screen: ScreenService? = null

    fun clear() {}
    fun resetCollection() {}
    fun fetchAppInstanceId(reference: java.util.concurrent.atomic.AtomicReference<*>?) {}
    fun buildRecord(flag: Boolean): com.google.android.gms.measurement.internal.zzo? = null
    fun runTask(task: Runnable?) {}
    fun isReady(): Boolean = false
    fun getUtils(): ServiceUtils = ServiceUtils()
    fun updateConsent(flag: Boolean) {}
    fun onServiceCalled() {}
}

class ManifestChecker : Component() {
    fun isDebugApp(appName: String?, flag: Any?): Boolean = false
    fun getFeatureLevel(): Long = 0L
    fun hasPermission(permission: String?): Boolean = false
    fun sendSessionId(target: com.google.android.gms.internal.measurement.X_2?, sessionId: Long?) {}

    companion object {
        @JvmStatic fun isReceiverEnabled(context: android.content.Context?): Boolean = false
        @JvmStatic fun isServiceEnabled(context: android.content.Context?): Boolean = false
        @JvmStatic fun appIdChanged(appId: String?, storedAppId: String?, adMobAppId: String?, storedAdMobAppId: String?): Boolean = false
    }
}

class ParamsStore {
    fun load(): android.os.Bundle? = null
}

class ConsentStorage : Component() {
    @JvmField var adIdStore = store.ValueStore()
    @JvmField var analyticsIdStore = store.ValueStore()
    @JvmField var remoteConfigStore = store.ValueStore()
    @JvmField var timestampHolder = store.ValueStore()
    @JvmField var firstOpenStore = com.google.android.gms.internal.ads.eN()
    @JvmField var sessionIdStore = com.google.android.gms.internal.ads.eN()
    @JvmField var deferredPrefs: android.content.SharedPreferences? = null
    @JvmField val defaultParams = ParamsStore()
    @JvmField val initDone = java.util.concurrent.atomic.AtomicBoolean()

    fun getConsent(): ConsentSettings = ConsentSettings.UNSET
    fun canOverride(source: Int): Boolean = false
    /**
     * This and getDefaultPrefs throw here, while the measurement storage returns its
     * SharedPreferences.
     */
    fun getPrefs(): android.content.SharedPreferences = throw UnsupportedOperationException()
    fun getDefaultPrefs(): android.content.SharedPreferences = throw UnsupportedOperationException()
    fun setDeferred(deferred: Boolean) {}
    fun isSessionExpired(time: Long): Boolean = false
    fun readArray(): android.util.SparseArray<Long> = android.util.SparseArray()
}

class DmaConsent {
    @JvmField var priority = 0
    @JvmField var settings: String? = null
    @JvmField val map = java.util.EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)

    constructor(map: java.util.EnumMap<*, *>?, priority: Int, adPersonalization: Boolean?, extra: String?)
    constructor(priority: Int, adUserData: Boolean?, adPersonalization: Boolean?, extra: String?)

    companion object {
        @JvmStatic fun parse(settings: String?): DmaConsent = DmaConsent(0, null, null, null)
        @JvmStatic fun fromBundle(source: Int, bundle: android.os.Bundle?): DmaConsent = DmaConsent(source, null, null, null)
        @JvmStatic fun readPersonalized(bundle: android.os.Bundle?): Boolean? = null
    }
}

class ConsentWriter : Component() {
    @JvmField var prefsListener: android.content.SharedPreferences.OnSharedPreferenceChangeListener? = null
    @JvmField var tcfDelegate: Any? = null
    @JvmField var rewardedListener: RewardedAdListener? = null
    @JvmField var interceptor: ipc.ServiceStub? = null

    fun setConsent(settings: ConsentSettings?, time: Long, flag: Boolean) {}
    fun setSettings(settings: ConsentSettings?) {}
    fun setDmaConsent(consent: DmaConsent?, flag: Boolean) {}
    fun setUserProperty(origin: String?, name: String?, value: String?, flag: Boolean) {}
    fun getStorage(): ConsentStorage = ConsentStorage()
    fun resetTcf() {}
    fun setAnalyticsId(id: String?) {}
    fun flushEvents() {}
    fun pending(): MutableList<Any?> = ArrayList()
    fun flushPending() {}
    fun getSettings(): AppSettings = AppSettings(null)
    fun getSessions(): session.SessionHolder = session.SessionHolder()
    fun getConfig(): AppConfig = AppConfig()
    fun getEvents(): EventService = EventService(null)
    fun setFlag(value: Boolean?, flag: Boolean) {}
}

class TcfListener(writer: ConsentWriter?, @JvmField val core: MeasurementCore?, @JvmField val kind: Int)

class Engagement {
    fun reset() {}
}

class SessionManager : Component() {
    @JvmField val engagement = Engagement()
}

class TriggerTask(writer: ConsentWriter?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}

class ConsentTask(@JvmField val service: EventService?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}

class InitParams {
    @JvmField var startTime = 0L
    @JvmField var launchData: com.google.android.gms.internal.measurement.zzdq? = null
}

class MeasurementHost {
    fun zzd() {}
    fun zzl(): WorkerThread = WorkerThread()
}

class EventTimer {
    @JvmField var lastTimestamp = 0L
    fun flush() {}
}

class DataHolder {
    @JvmField var service = MeasurementService()
}

interface ScreenService {
    @Throws(android.os.RemoteException::class)
    fun sendScreen(screenInstanceId: Long, screenName: String?, screenClass: String?, packageName: String?)
}

class ScreenInfo {
    @JvmField var screenInstanceId = 0L
    @JvmField var screenName: String? = null
    @JvmField var screenClass: String? = null
}

class ServiceLink {
    @JvmField var eventService = EventService(null)
}

class HelperPlan(@JvmField val service: MeasurementService?)

class Uploader(@JvmField val service: MeasurementService?) {
    fun initialize() {}
    fun prepare() {}
}

class ConfigStore

class ClientStore(@JvmField val service: MeasurementService?) {
    @JvmField val firstOpen = com.google.android.gms.internal.ads.eN()
    fun initialize() {}
}

class ServiceStore(@JvmField val service: MeasurementService?) {
    fun initialize() {}
}

class JobStore(@JvmField val service: MeasurementService?) {
    fun initialize() {}
}

class Dispatcher(@JvmField val service: MeasurementService?) {
    fun initialize() {}
}

class Runner(@JvmField val service: MeasurementService?)

open class MeasurementCore : MeasurementService() {
    @JvmField var scheduler = WorkerScheduler()
    @JvmField var deviceInfo: DeviceInfo? = null
    @JvmField var appSettings: AppSettings? = null
    @JvmField var eventStore: EventStore? = null
    @JvmField var eventService: EventService? = null
    @JvmField var manifestChecker = ManifestChecker()
    @JvmField var consentStorage = ConsentStorage()
    @JvmField var diagnostics = Diagnostics()
    @JvmField var debugAppId: String? = null
    @JvmField val initCount = java.util.concurrent.atomic.AtomicInteger()
    @JvmField var initExpected = 0
    @JvmField var startTime = 0L
    @JvmField var consentWriter = ConsentWriter()
    @JvmField var context: android.content.Context? = null
    @JvmField var sessionManager = SessionManager()

    fun settings(): AppSettings = AppSettings(this)
    fun isUploadPossible(): Boolean = false
    fun isEnabled(): Boolean = false
    fun refreshState() {}
    fun getEventService(): EventService = EventService(this)

    companion object {
        // Like the service's checks, these accept any component here; the measurement core throws
        // on a missing or uninitialized component.
        @JvmStatic fun checkPresent(component: Any?) {}
        @JvmStatic fun checkReady(component: Any?) {}
        @JvmStatic fun checkStarted(component: Any?) {}
    }
}

/*
 * Bundles an integer action code with two untyped objects and, when run, switches on the code to
 * carry out one of many unrelated small tasks, casting the argument and target fields to whatever
 * types that branch expects. The branches cover messenger connection and request timeouts, app set
 * ID creation, WebView script evaluation, measurement and consent start-up on a worker thread,
 * upload-service setup, work scheduling, continuation resumption and reflective activity stopping.
 * No state is shared between branches beyond the three final fields, so each caller must pair a
 * code with objects of the types that branch casts to, or run fails with ClassCastException. Two
 * constructors take the same three values in different orders, and a third fixes the code at 27.
 * Any code outside 0 to 28 falls to the default branch, which runs SDK initialization and
 * completes a task.
 */
package app.dispatch;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebView;

import work.ConstraintTrackingWorker;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.internal.ads.eN;
import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.D4_2;
import com.google.android.gms.internal.measurement.K4_2;
import com.google.android.gms.internal.measurement.N4_2;
import com.google.android.gms.internal.measurement.W4_2;
import com.google.android.gms.internal.measurement.Z4_2;
import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.measurement.zzdq;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzna;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.ResultKt;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {

    /**
     * 分发动作。
     */
    public final int action;

    /**
     * 载荷对象。
     */
    public final Object argument;

    /**
     * 目标对象。
     */
    public final Object target;

    /**
     * Stores the three values unchanged and checks nothing; it differs from the next constructor
     * only in parameter order.
     */
    public DispatchRunnable(int action, Object argument, Object target) {
        this.action = action;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Same fields with target first and code last; the object built is identical to one built by
     * the first constructor from the same values.
     */
    public DispatchRunnable(Object target, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes the code at 27, the branch that adds the runnable to the service's pending list and
     * then asks the service to flush that list.
     */
    public DispatchRunnable(consent.MeasurementService service, Runnable runnable) {
        this.action = 27;
        this.target = service;
        this.argument = runnable;
    }

    @Override
    public void run() {
        // Each case reads only its own pair of objects; codes 0 to 10 delegate to the private
        // helpers below while the remaining codes are written inline.
        switch (action) {
            case 0:
                attachHostView();
                break;
            case 1:
                notifyMessageChannelReady();
                break;
            case 2:
                assignCallbackField();
                break;
            case 3:
                unregisterLifecycleCallbacks();
                break;
            case 4:
                invokeStopActivity();
                break;
            case 5:
                completeWithResult();
                break;
            case 6:
                enqueueWork();
                break;
            case 7:
                notifyListeners();
                break;
            case 8:
                runAndRelease();
                break;
            case 9:
                handleConstraintWorker();
                break;
            case 10:
                resolveServiceVersion();
                break;
            case 11: {
                // Completes a service connection: a null binder fails the client, otherwise a stub
                // is built around the binder, the client moves to state 2 and a service task is
                // queued on the client's scheduled executor.
                messenger.MessengerClient client = (messenger.MessengerClient) target;
                IBinder binder = (IBinder) argument;
                // Every change to the client here happens under its monitor, so it is atomic with
                // respect to any other code synchronized on the same client.
                synchronized (client) {
                    if (binder == null) {
                        client.fail(0, "Null service connection");
                    } else {
                        try {
                            // Building the stub may throw RemoteException; that path calls fail
                            // and leaves the switch before state is set to 2 and before any task
                            // is queued.
                            client.service = new ipc.ServiceStub(binder);
                        } catch (RemoteException e) {
                            client.fail(0, e.getMessage());
                            break;
                        }
                        // State 2 is set only after the stub has been assigned, so the task queued
                        // next finds the service field filled.
                        client.state = 2;
                        ((ScheduledExecutorService) client.executors.executor).execute(new messenger.ServiceTask(client, 0));
                    }
                }
                break;
            }
            case 12: {
                // Handles a request timeout: the request is looked up by its ID in the pending
                // map, and only if it is still there is it removed, failed with a timeout error
                // and the queue advanced.
                messenger.MessengerClient client = (messenger.MessengerClient) target;
                int requestId = ((messenger.MessengerRequest) argument).requestId;
                synchronized (client) {
                    messenger.MessengerRequest pending =
                            (messenger.MessengerRequest) client.pendingRequests.get(requestId);
                    // A missing entry means the ID is no longer pending, so a timeout that fires
                    // after the request was removed changes nothing.
                    if (pending != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                        // The entry is removed before complete and processQueue run, so neither of
                        // them still sees the timed-out request as pending.
                        client.pendingRequests.remove(requestId);
                        pending.complete(new exceptions.RequestFailure("Timed out waiting for response", null));
                        client.processQueue();
                    }
                }
                break;
            }
            case 13: {
                // Returns the app set ID through the task: a stored ID that has not expired is
                // reused, otherwise a new random UUID is generated and committed together with its
                // creation time.
                appset.AppSetStore appSetStore = (appset.AppSetStore) target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) argument;
                Context context = appSetStore.context;
                // The stored ID is null when none was ever written; that case is caught by the
                // null test below together with the expiry test.
                String string = appset.AppSetStore.prefs(context).getString("app_set_id", null);
                // The variable first holds the last-used time read from preferences, with -1 when
                // no time is stored.
                long expiryTime = appset.AppSetStore.prefs(appSetStore.context)
                        .getLong("app_set_id_last_used_time", -1L);
                // Only a real timestamp is shifted forward; e.g. a last-used time of 1000 gives an
                // expiry of 33696001000, while a missing time stays -1, which any current time
                // exceeds, so a new ID is generated.
                if (expiryTime != -1) {
                    expiryTime += 33696000000L;
                }
                if (string == null || System.currentTimeMillis() > expiryTime) {
                    String uuid = UUID.randomUUID().toString();
                    try {
                        // commit is used so the write result is known before continuing; a false
                        // return is logged and turned into AppSetException, which the catch below
                        // routes to the task.
                        if (!appset.AppSetStore.prefs(context)
                                .edit()
                                .putString("app_set_id", uuid)
                                .commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            Log.e(
                                    "AppSet",
                                    packageName.length() != 0
                                            ? "Failed to store app set ID generated for App ".concat(packageName)
                                            : new String("Failed to store app set ID generated for App "));
                            throw new appset.AppSetException("Failed to store the app set ID.");
                        }
                        // validate runs between the ID write and the creation-time write; if it
                        // throws, the new ID is already stored but no creation time is written.
                        appset.AppSetStore.validate(context);
                        if (!appset.AppSetStore.prefs(context)
                                .edit()
                                .putLong("app_set_id_creation_time", System.currentTimeMillis())
                                .commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            Log.e(
                                    "AppSet",
                                    packageName.length() != 0
                                            ? "Failed to store app set ID creation time for App ".concat(packageName)
                                            : new String("Failed to store app set ID creation time for App "));
                            throw new appset.AppSetException("Failed to store the app set ID creation time.");
                        }
                        // The new ID replaces the local value only after both writes succeed, so a
                        // failed write reaches setException instead of setResult.
                        string = uuid;
                    } catch (appset.AppSetException e) {
                        taskCompletionSource.setException(e);
                        break;
                    }
                } else {
                    // A stored, unexpired ID is reused, but validate still runs first and an
                    // exception from it fails the task instead of returning the ID.
                    try {
                        appset.AppSetStore.validate(context);
                    } catch (appset.AppSetException e) {
                        taskCompletionSource.setException(e);
                        break;
                    }
                }
                // Both successful paths arrive here with a non-null ID, passed with the constant 1
                // as its scope.
                taskCompletionSource.setResult(new AppSetIdInfo(string, 1));
                break;
            }
            case 14: {
                // Hands the pending callback's listener reference to the dispatcher together with
                // a setter built around that reference and the main-thread executor.
                bridge.PendingCallback pendingCallback = (bridge.PendingCallback) target;
                bridge.Dispatcher dispatcher = (bridge.Dispatcher) argument;
                AtomicReference reference = pendingCallback.listenerRef;
                // Fails with NullPointerException when the reference field is null, before
                // anything is dispatched.
                Objects.requireNonNull(reference);
                dispatcher.dispatch(new callback.ReferenceSetter(reference, 21), bridge.Threads.mainExecutor);
                break;
            }
            case 15: {
                // Runs a script in the web view, through evaluateJavascript when the API works and
                // through a javascript: URL otherwise.
                WebView webView = (bridge.BridgeWebView) target;
                String script = (String) argument;
                boolean supported = false;
                // Support is probed with an empty function and cached in a static Boolean; holding
                // the class lock keeps two threads from probing or writing the cache at the same
                // time.
                synchronized (bridge.JsSupport.class) {
                    if (bridge.JsSupport.evaluateSupported == null) {
                        try {
                            // An IllegalStateException from the probe marks the API unsupported;
                            // any other exception propagates and leaves the cache null, so the
                            // next call probes again.
                            webView.evaluateJavascript("(function(){})()", null);
                            bridge.JsSupport.evaluateSupported = Boolean.TRUE;
                        } catch (IllegalStateException unused) {
                            bridge.JsSupport.evaluateSupported = Boolean.FALSE;
                        }
                    }
                    // The cache cannot be null here because the block above fills it whenever it
                    // is null, so unboxing it does not throw.
                    if (bridge.JsSupport.evaluateSupported) {
                        supported = true;
                    }
                }
                if (supported) {
                    webView.evaluateJavascript(script, null);
                    break;
                } else {
                    // The fallback prefixes the raw script; e.g. the script alert(1) becomes the
                    // URL javascript:alert(1).
                    webView.loadUrl("javascript:".concat(script));
                    break;
                }
            }
            case 16: {
                ((consent.MeasurementHost) target).zzd();
                // When this static check returns true nothing is flushed in this run; the same
                // runnable is handed back to the host's worker to run again.
                if (com.google.android.gms.internal.ads.l0_2.a()) {
                    ((consent.MeasurementHost) target).zzl().runOnWorker(this);
                    break;
                } else {
                    // Otherwise the timer's timestamp is cleared and flush runs only if a non-zero
                    // timestamp was there, so a run that finds it already zero does nothing.
                    consent.EventTimer eventTimer = (consent.EventTimer) argument;
                    // The old value is captured first because the timestamp is zeroed whether or
                    // not a flush follows.
                    boolean hadTimestamp = eventTimer.lastTimestamp != 0L;
                    eventTimer.lastTimestamp = 0L;
                    if (hadTimestamp) {
                        eventTimer.flush();
                        break;
                    }
                }
                break;
            }
            case 17: {
                // Performs measurement start-up on the worker thread: builds and starts the core
                // components, initializes three components that refuse a second initialization,
                // logs start-up hints, then applies default consent, DMA consent, TCF listening,
                // first-open time and upload setup before setting the storage's initDone flag.
                consent.MeasurementCore appMeasurement = (consent.MeasurementCore) argument;
                consent.InitParams initParams = (consent.InitParams) target;
                consent.WorkerScheduler workerScheduler = appMeasurement.scheduler;
                consent.MeasurementCore.checkPresent(workerScheduler);
                // The worker-thread check is placed before any component is built or stored on the
                // core.
                workerScheduler.checkOnWorkerThread();
                consent.DeviceInfo deviceInfo = new consent.DeviceInfo(appMeasurement);
                deviceInfo.collect();
                // Each component is stored on the core only after its collect or start call has
                // returned.
                appMeasurement.deviceInfo = deviceInfo;
                long startTime = initParams.startTime;
                consent.AppSettings appSettings = new consent.AppSettings(appMeasurement);
                // The new settings begin with no last event time and no instance ID, and take the
                // init parameters' start time as their first-open time.
                appSettings.lastEventTime = 0L;
                appSettings.appInstanceId = null;
                appSettings.firstOpenTime = startTime;
                appSettings.start();
                appMeasurement.appSettings = appSettings;
                consent.EventStore eventStore = new consent.EventStore(appMeasurement);
                eventStore.start();
                appMeasurement.eventStore = eventStore;
                consent.EventService eventService = new consent.EventService(appMeasurement);
                eventService.start();
                appMeasurement.eventService = eventService;
                consent.ManifestChecker manifestChecker = appMeasurement.manifestChecker;
                // The three initializations repeat one pattern: throw IllegalStateException on a
                // second call, run onInitialize, add one to the owner's initCount, then set the
                // flag; the count is compared with initExpected further down.
                if (manifestChecker.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                manifestChecker.onInitialize();
                ((consent.MeasurementCore) manifestChecker.owner).initCount.incrementAndGet();
                manifestChecker.initialized = true;
                consent.ConsentStorage consentStorage = appMeasurement.consentStorage;
                if (consentStorage.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                consentStorage.onInitialize();
                ((consent.MeasurementCore) consentStorage.owner).initCount.incrementAndGet();
                consentStorage.initialized = true;
                // appSettings2 is the same object stored on the core as appSettings a few steps
                // earlier, read back through the core.
                consent.AppSettings appSettings2 = appMeasurement.appSettings;
                if (appSettings2.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                appSettings2.onInitialize();
                ((consent.MeasurementCore) appSettings2.owner).initCount.incrementAndGet();
                appSettings2.initialized = true;
                consent.Diagnostics diagnostics = appMeasurement.diagnostics;
                consent.MeasurementCore.checkPresent(diagnostics);
                // This value is only passed to the log call with the initialization message.
                Long sdkVersion = 92000L;
                consent.LogChannel logChannel = diagnostics.info;
                logChannel.logWith(sdkVersion, "App measurement initialized, version");
                consent.MeasurementCore.checkPresent(diagnostics);
                logChannel.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String appName = appSettings.getAppName();
                // Debug-mode hints are logged only when the core has no debug app ID; which hint
                // depends on whether the manifest checker accepts the settings' app name under the
                // config's debug flag.
                if (TextUtils.isEmpty(appMeasurement.debugAppId)) {
                    if (manifestChecker.isDebugApp(appName, appMeasurement.config.debugFlag)) {
                        consent.MeasurementCore.checkPresent(diagnostics);
                        logChannel.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        consent.MeasurementCore.checkPresent(diagnostics);
                        logChannel.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + appName);
                    }
                }
                consent.MeasurementCore.checkPresent(diagnostics);
                diagnostics.debug.log("Debug-level message logging enabled");
                AtomicInteger initCount = appMeasurement.initCount;
                // Each successful onInitialize above adds one to initCount; when the count differs
                // from initExpected both numbers are logged as an error, yet start-up continues
                // and the core is still marked initialized.
                if (appMeasurement.initExpected != initCount.get()) {
                    consent.MeasurementCore.checkPresent(diagnostics);
                    diagnostics.errors.logTwo(appMeasurement.initExpected, initCount.get(), "Not all components initialized");
                }
                appMeasurement.initialized = true;
                // The second phase reads argument and target again under new names; they are the
                // same core and init parameters used above.
                consent.MeasurementCore appMeasurement2 = (consent.MeasurementCore) argument;
                // launchData may be null; each later use tests it before reading its bundle.
                zzdq launchData = ((consent.InitParams) target).launchData;
                consent.WorkerScheduler workerScheduler2 = appMeasurement2.scheduler;
                consent.MeasurementCore.checkPresent(workerScheduler2);
                workerScheduler2.checkOnWorkerThread();
                D4_2.a();
                consent.Flag triggerFlag = consent.Flags.TRIGGER_GATE;
                consent.AppConfig config = appMeasurement2.config;
                // With the trigger flag on and a feature level of 1, a receiver for the
                // triggers-available broadcast is registered, through a separate registrar on API
                // 33 and higher.
                boolean triggersEnabled = config.isFlagEnabled(null, triggerFlag);
                consent.ManifestChecker manifestChecker3 = appMeasurement2.manifestChecker;
                if (triggersEnabled) {
                    consent.MeasurementCore.checkReady(manifestChecker3);
                    manifestChecker3.checkOnWorkerThread();
                    if (manifestChecker3.getFeatureLevel() == 1L) {
                        manifestChecker3.checkOnWorkerThread();
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        consent.MeasurementCore receiverOwner = (consent.MeasurementCore) manifestChecker3.owner;
                        receiver.ReceiverCallback broadcastReceiver = new receiver.ReceiverCallback(receiverOwner, 10, 0);
                        Context context2 = manifestChecker3.zza();
                        Object registryInstance = compat.ReceiverRegistry.instance;
                        if (Build.VERSION.SDK_INT >= 33) {
                            compat.Registrar33.register(context2, broadcastReceiver, intentFilter, null, null, 2);
                        } else {
                            compat.RegistrarLegacy.register(context2, broadcastReceiver, intentFilter, null, null, 2);
                        }
                        manifestChecker3.zzj().debug.log("Registered app receiver");
                    }
                }
                consent.ConsentStorage consentStorage2 = appMeasurement2.consentStorage;
                consent.MeasurementCore.checkReady(consentStorage2);
                // consentSettings starts as the stored consent and is replaced below only when a
                // default consent is chosen.
                consent.ConsentSettings consentSettings = consentStorage2.getConsent();
                C3_2.a();
                consent.Flag defaultConsentFlag = consent.Flags.DEFAULT_CONSENT_GATE;
                boolean defaultConsentEnabled = config.isFlagEnabled(null, defaultConsentFlag);
                consent.ConsentType analyticsStorage = consent.ConsentType.ANALYTICS_STORAGE;
                consent.ConsentStatus uninitialized = consent.ConsentStatus.UNINITIALIZED;
                long startTime2 = appMeasurement2.startTime;
                consent.ConsentWriter consentWriter = appMeasurement2.consentWriter;
                int source = consentSettings.source;
                consent.ConsentSettings defaultConsent;
                // Default consent is chosen in order: manifest defaults at priority -10 if any is
                // set and storage allows overriding at -10; else, with an app ID and a stored
                // source of 0, 10, 30 or 40, an empty setting at -10 is written at once and
                // nothing is chosen; else, without an app ID, the launch bundle's consent at
                // priority 30 if storage allows it and it is initialized.
                if (defaultConsentEnabled) {
                    // This path reads tri-state statuses, where a value counts as set when it is
                    // not UNINITIALIZED; the other path reads nullable Booleans, where a value
                    // counts as set when it is not null.
                    consent.ConsentStatus adStorageStatus = config.getStatus("google_analytics_default_allow_ad_storage");
                    consent.ConsentStatus analyticsStorageStatus = config.getStatus("google_analytics_default_allow_analytics_storage");
                    if ((adStorageStatus != uninitialized || analyticsStorageStatus != uninitialized)
                            && consentStorage2.canOverride(-10)) {
                        // Both ad and analytics storage are put in the map even when only one was
                        // configured, so an UNINITIALIZED status can be carried into the settings.
                        EnumMap enumMap = new EnumMap<>(consent.ConsentType.class);
                        enumMap.put(consent.ConsentType.AD_STORAGE, adStorageStatus);
                        enumMap.put(analyticsStorage, analyticsStorageStatus);
                        defaultConsent = new consent.ConsentSettings(enumMap, -10);
                    } else if (!TextUtils.isEmpty(appMeasurement2.settings().getAppId())
                            && (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40)) {
                        consent.MeasurementCore.checkStarted(consentWriter);
                        consentWriter.setConsent(new consent.ConsentSettings(null, null, -10), startTime2, false);
                        defaultConsent = null;
                    } else {
                        Bundle launchBundle;
                        // The short-circuit chain also assigns defaultConsent from the bundle; if
                        // any earlier test fails, or the parsed consent is not initialized,
                        // defaultConsent ends as null.
                        if (!TextUtils.isEmpty(appMeasurement2.settings().getAppId()) || launchData == null
                                || (launchBundle = launchData.i) == null || !consentStorage2.canOverride(30)
                                || !(defaultConsent = consent.ConsentSettings.fromBundle(30, launchBundle)).isInitialized()) {
                            defaultConsent = null;
                        }
                    }
                } else {
                    // Same order of choices as the branch above, with nullable Booleans taking the
                    // place of statuses.
                    Boolean adStorageAllowed = config.getBool("google_analytics_default_allow_ad_storage");
                    Boolean analyticsStorageAllowed = config.getBool("google_analytics_default_allow_analytics_storage");
                    if ((adStorageAllowed != null || analyticsStorageAllowed != null) && consentStorage2.canOverride(-10)) {
                        defaultConsent = new consent.ConsentSettings(adStorageAllowed, analyticsStorageAllowed, -10);
                    } else if (!TextUtils.isEmpty(appMeasurement2.settings().getAppId())
                            && (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40)) {
                        consent.MeasurementCore.checkStarted(consentWriter);
                        consentWriter.setConsent(new consent.ConsentSettings(null, null, -10), startTime2, false);
                        defaultConsent = null;
                    } else {
                        Bundle launchBundle;
                        if (!TextUtils.isEmpty(appMeasurement2.settings().getAppId()) || launchData == null
                                || (launchBundle = launchData.i) == null || !consentStorage2.canOverride(30)
                                || !(defaultConsent = consent.ConsentSettings.fromBundle(30, launchBundle)).isInitialized()) {
                            defaultConsent = null;
                        }
                    }
                }
                // A chosen default is written with the start time and the override flag, and
                // becomes the settings passed to setSettings below.
                if (defaultConsent != null) {
                    consent.MeasurementCore.checkStarted(consentWriter);
                    consentWriter.setConsent(defaultConsent, startTime2, config.isFlagEnabled(null, consent.Flags.CONSENT_OVERRIDE_GATE));
                    consentSettings = defaultConsent;
                }
                consent.MeasurementCore.checkStarted(consentWriter);
                consentWriter.setSettings(consentSettings);
                consentStorage2.checkOnWorkerThread();
                // The DMA choice below compares each proposed priority against the one parsed from
                // the stored dma_consent_settings string.
                int dmaPriority = consent.DmaConsent.parse(consentStorage2.getPrefs().getString("dma_consent_settings", null)).priority;
                C3_2.a();
                // Breaking out of this labelled block skips the app-ID and launch-bundle fallbacks
                // once a manifest default for ad user data has been written.
                dmaDefaults: {
                    if (config.isFlagEnabled(null, defaultConsentFlag)) {
                        consent.ConsentStatus adUserDataStatus = config.getStatus("google_analytics_default_allow_ad_user_data");
                        // A manifest default is written only when isHigherPriority ranks -10 above
                        // the stored priority; otherwise control falls through to the fallbacks
                        // below.
                        if (adUserDataStatus != uninitialized && consent.ConsentSettings.isHigherPriority(-10, dmaPriority)) {
                            consent.MeasurementCore.checkStarted(consentWriter);
                            EnumMap enumMap = new EnumMap<>(consent.ConsentType.class);
                            enumMap.put(consent.ConsentType.AD_USER_DATA, adUserDataStatus);
                            consentWriter.setDmaConsent(new consent.DmaConsent(enumMap, -10, null, null),
                                    config.isFlagEnabled(null, consent.Flags.CONSENT_OVERRIDE_GATE));
                            break dmaDefaults;
                        }
                    } else {
                        Boolean adUserDataAllowed = config.getBool("google_analytics_default_allow_ad_user_data");
                        if (adUserDataAllowed != null && consent.ConsentSettings.isHigherPriority(-10, dmaPriority)) {
                            consent.MeasurementCore.checkStarted(consentWriter);
                            consentWriter.setDmaConsent(new consent.DmaConsent(-10, adUserDataAllowed, null, null),
                                    config.isFlagEnabled(null, consent.Flags.CONSENT_OVERRIDE_GATE));
                            break dmaDefaults;
                        }
                    }
                    // With an app ID and a stored priority of 0 or 30, an empty DMA setting at -10
                    // is written instead of reading the launch bundle.
                    if (!TextUtils.isEmpty(appMeasurement2.settings().getAppId()) && (dmaPriority == 0 || dmaPriority == 30)) {
                        consent.MeasurementCore.checkStarted(consentWriter);
                        consentWriter.setDmaConsent(new consent.DmaConsent(-10, null, null, null),
                                config.isFlagEnabled(null, consent.Flags.CONSENT_OVERRIDE_GATE));
                    } else {
                        launchDma: {
                            if (TextUtils.isEmpty(appMeasurement2.settings().getAppId()) && launchData != null) {
                                Bundle launchBundle = launchData.i;
                                if (launchBundle != null && consent.ConsentSettings.isHigherPriority(30, dmaPriority)) {
                                    consent.DmaConsent launchDmaConsent = consent.DmaConsent.fromBundle(30, launchBundle);
                                    Iterator it = launchDmaConsent.map.values().iterator();
                                    // applied only when at least one status is set
                                    do {
                                        // The loop leaves the labelled block when it runs out of
                                        // values and stops early at the first status other than
                                        // UNINITIALIZED; e.g. a map holding UNINITIALIZED and one
                                        // other status reaches setDmaConsent, while a map of only
                                        // UNINITIALIZED values does not.
                                        if (!it.hasNext()) {
                                            break launchDma;
                                        }
                                    } while ((consent.ConsentStatus) it.next() == consent.ConsentStatus.UNINITIALIZED);
                                    consent.MeasurementCore.checkStarted(consentWriter);
                                    consentWriter.setDmaConsent(launchDmaConsent,
                                            config.isFlagEnabled(null, consent.Flags.CONSENT_OVERRIDE_GATE));
                                }
                            }
                        }
                        // Whatever the DMA outcome, a personalized-ads value from the launch
                        // bundle is written as a user property, but only without an app ID and
                        // only while the ad ID store is empty.
                        if (TextUtils.isEmpty(appMeasurement2.settings().getAppId()) && launchData != null) {
                            Bundle launchBundle = launchData.i;
                            if (launchBundle != null && consentStorage2.adIdStore.get() == null) {
                                Boolean readPersonalized = consent.DmaConsent.readPersonalized(launchBundle);
                                if (readPersonalized != null) {
                                    consent.MeasurementCore.checkStarted(consentWriter);
                                    // The Boolean becomes the text true or false for the property
                                    // value.
                                    String personalizedValue = readPersonalized.toString();
                                    consentWriter.setUserProperty(launchData.g, "allow_personalized_ads", personalizedValue, false);
                                }
                            }
                        }
                    }
                }
                ((Z4_2) W4_2.c.get()).getClass();
                // TCF listening starts when the flag is on and the manifest value is absent or
                // true; an explicit false skips it.
                boolean tcfEnabled = config.isFlagEnabled(null, consent.Flags.TCF_GATE);
                consent.Diagnostics diagnostics2 = appMeasurement2.diagnostics;
                if (tcfEnabled) {
                    Boolean tcfDataEnabled = config.getBool("google_analytics_tcf_data_enabled");
                    if (tcfDataEnabled == null || tcfDataEnabled) {
                        consent.MeasurementCore.checkPresent(diagnostics2);
                        diagnostics2.debug.log("TCF client enabled.");
                        consent.MeasurementCore.checkStarted(consentWriter);
                        consentWriter.checkOnWorkerThread();
                        consentWriter.zzj().debug.log("Register tcfPrefChangeListener.");
                        // The listener pair is created only when none exists, so every later pass
                        // registers the same listener object.
                        if (consentWriter.prefsListener == null) {
                            consent.MeasurementCore writerOwner = (consent.MeasurementCore) consentWriter.owner;
                            consentWriter.tcfDelegate = new consent.TcfListener(consentWriter, writerOwner, 1);
                            consentWriter.prefsListener = new c2_2(consentWriter, 1);
                        }
                        consentWriter.getStorage().getDefaultPrefs().registerOnSharedPreferenceChangeListener(consentWriter.prefsListener);
                        consent.MeasurementCore.checkStarted(consentWriter);
                        consentWriter.resetTcf();
                    }
                }
                eN firstOpenStore = consentStorage2.firstOpenStore;
                // A zero first-open value means none is stored, so the start time is persisted;
                // e.g. a start time of 5000 is written only when the store reads 0.
                if (firstOpenStore.zza() == 0L) {
                    consent.MeasurementCore.checkPresent(diagnostics2);
                    Long firstOpenTime = startTime2;
                    diagnostics2.verbose.logWith(firstOpenTime, "Persisting first open");
                    firstOpenStore.a(startTime2);
                }
                consent.MeasurementCore.checkStarted(consentWriter);
                consent.RewardedAdListener rewardedAdListener = consentWriter.rewardedListener;
                // The stored timestamp is cleared only when the listener is both active and needs
                // a reset.
                if (rewardedAdListener.isActive() && rewardedAdListener.needsReset()) {
                    consent.ConsentStorage ownerStorage = ((consent.MeasurementCore) rewardedAdListener.owner).consentStorage;
                    consent.MeasurementCore.checkReady(ownerStorage);
                    ownerStorage.timestampHolder.set(null);
                }
                uploadSetup: {
                    // When uploading is impossible, and only while measurement is enabled, missing
                    // permissions and components are logged before a final error; none of the
                    // upload setup runs.
                    if (!appMeasurement2.isUploadPossible()) {
                        if (appMeasurement2.isEnabled()) {
                            consent.MeasurementCore.checkReady(manifestChecker3);
                            if (!manifestChecker3.hasPermission("android.permission.INTERNET")) {
                                consent.MeasurementCore.checkPresent(diagnostics2);
                                diagnostics2.errors.log("App is missing INTERNET permission");
                            }
                            if (!manifestChecker3.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                                consent.MeasurementCore.checkPresent(diagnostics2);
                                diagnostics2.errors.log("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            Context appContext = appMeasurement2.context;
                            // The receiver and service checks are skipped for instant apps and
                            // when the config reports package-side mode.
                            if (!Wrappers.packageManager(appContext).isCallerInstantApp() && !config.isPackageSide()) {
                                if (!consent.ManifestChecker.isReceiverEnabled(appContext)) {
                                    consent.MeasurementCore.checkPresent(diagnostics2);
                                    diagnostics2.errors.log("AppMeasurementReceiver not registered/enabled");
                                }
                                if (!consent.ManifestChecker.isServiceEnabled(appContext)) {
                                    consent.MeasurementCore.checkPresent(diagnostics2);
                                    diagnostics2.errors.log("AppMeasurementService not registered/enabled");
                                }
                            }
                            consent.MeasurementCore.checkPresent(diagnostics2);
                            diagnostics2.errors.log("Uploading is not possible. App measurement disabled");
                        }
                    } else {
                        boolean noAppId = TextUtils.isEmpty(appMeasurement2.settings().getAppId());
                        store.ValueStore analyticsIdStore = consentStorage2.analyticsIdStore;
                        // This labelled block compares the current app IDs with the stored ones
                        // and rewrites them; it is skipped only when both the app ID and the ad
                        // app ID are empty.
                        appIdCheck: {
                            if (noAppId) {
                                consent.AppSettings appSettings6 = appMeasurement2.settings();
                                appSettings6.checkInitialized();
                                if (TextUtils.isEmpty(appSettings6.adMobAppId)) {
                                    break appIdCheck;
                                }
                            }
                            // State is refreshed before the current app ID is read so the
                            // comparison uses the refreshed value.
                            appMeasurement2.refreshState();
                            String currentAppId = appMeasurement2.settings().getAppId();
                            consentStorage2.checkOnWorkerThread();
                            String storedAppId = consentStorage2.getPrefs().getString("gmp_app_id", null);
                            consent.AppSettings appSettings7 = appMeasurement2.settings();
                            appSettings7.checkInitialized();
                            String adMobAppId = appSettings7.adMobAppId;
                            consentStorage2.checkOnWorkerThread();
                            // A change in either ID clears every preference in this storage except
                            // measurement_enabled, resets the event store and service, sets first
                            // open to the start time and drops the stored analytics ID.
                            if (consent.ManifestChecker.appIdChanged(currentAppId, storedAppId, adMobAppId,
                                    consentStorage2.getPrefs().getString("admob_app_id", null))) {
                                consent.MeasurementCore.checkPresent(diagnostics2);
                                diagnostics2.info.log("Rechecking which service to use due to a GMP App Id change");
                                consentStorage2.checkOnWorkerThread();
                                consentStorage2.checkOnWorkerThread();
                                // measurement_enabled is read before the clear so that an explicit
                                // value is put back afterward, while an unset value stays unset
                                // instead of becoming true.
                                Boolean measurementEnabled;
                                if (consentStorage2.getPrefs().contains("measurement_enabled")) {
                                    measurementEnabled = consentStorage2.getPrefs().getBoolean("measurement_enabled", true);
                                } else {
                                    measurementEnabled = null;
                                }
                                SharedPreferences.Editor edit = consentStorage2.getPrefs().edit();
                                edit.clear();
                                edit.apply();
                                if (measurementEnabled != null) {
                                    consentStorage2.checkOnWorkerThread();
                                    SharedPreferences.Editor edit2 = consentStorage2.getPrefs().edit();
                                    edit2.putBoolean("measurement_enabled", measurementEnabled);
                                    edit2.apply();
                                }
                                consent.MeasurementCore.checkStarted(appMeasurement2.eventStore);
                                appMeasurement2.eventStore.resetState();
                                appMeasurement2.eventService.clear();
                                appMeasurement2.eventService.resetCollection();
                                firstOpenStore.a(startTime2);
                                analyticsIdStore.set(null);
                            }
                            // The current IDs are stored after the comparison, so the next start
                            // compares against the values from this run.
                            String appId2 = appMeasurement2.settings().getAppId();
                            consentStorage2.checkOnWorkerThread();
                            SharedPreferences.Editor edit3 = consentStorage2.getPrefs().edit();
                            edit3.putString("gmp_app_id", appId2);
                            edit3.apply();
                            consent.AppSettings appSettings8 = appMeasurement2.settings();
                            appSettings8.checkInitialized();
                            String adMobAppId2 = appSettings8.adMobAppId;
                            consentStorage2.checkOnWorkerThread();
                            SharedPreferences.Editor edit4 = consentStorage2.getPrefs().edit();
                            edit4.putString("admob_app_id", adMobAppId2);
                            edit4.apply();
                        }
                        // Without analytics-storage consent the stored analytics ID is cleared
                        // first, so the writer receives null.
                        if (!consentStorage2.getConsent().isAllowed(analyticsStorage)) {
                            analyticsIdStore.set(null);
                        }
                        consent.MeasurementCore.checkStarted(consentWriter);
                        consentWriter.setAnalyticsId(analyticsIdStore.get());
                        consent.MeasurementCore.checkReady(manifestChecker3);
                        // Only the presence of the remote config class is tested; when it is
                        // missing and a rollout value is stored, a warning is logged and the value
                        // cleared.
                        try {
                            manifestChecker3.zza().getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException unused) {
                            store.ValueStore remoteConfigStore = consentStorage2.remoteConfigStore;
                            if (!TextUtils.isEmpty(remoteConfigStore.get())) {
                                consent.MeasurementCore.checkPresent(diagnostics2);
                                diagnostics2.warnings.log("Remote config removed with active feature rollouts");
                                remoteConfigStore.set(null);
                            }
                        }
                        // Without either ID the deferred-collection, flush, session and
                        // default-parameter steps are skipped.
                        if (TextUtils.isEmpty(appMeasurement2.settings().getAppId())) {
                            consent.AppSettings appSettings9 = appMeasurement2.settings();
                            appSettings9.checkInitialized();
                            if (TextUtils.isEmpty(appSettings9.adMobAppId)) {
                                break uploadSetup;
                            }
                        }
                        boolean enabled = appMeasurement2.isEnabled();
                        SharedPreferences deferredPrefs = consentStorage2.deferredPrefs;
                        // The deferred flag is written only when it has never been stored and
                        // collection is not deactivated in the manifest; it records the opposite
                        // of enabled, e.g. enabled false stores true.
                        if (deferredPrefs == null || !deferredPrefs.contains("deferred_analytics_collection")) {
                            Boolean deactivated = config.getBool("firebase_analytics_collection_deactivated");
                            if (deactivated == null || !deactivated) {
                                consentStorage2.setDeferred(!enabled);
                            }
                        }
                        if (enabled) {
                            consent.MeasurementCore.checkStarted(consentWriter);
                            consentWriter.flushEvents();
                        }
                        consent.SessionManager sessionManager = appMeasurement2.sessionManager;
                        consent.MeasurementCore.checkStarted(sessionManager);
                        // The session's engagement state is reset before the instance ID fetch and
                        // the default-parameter task are queued.
                        sessionManager.engagement.reset();
                        appMeasurement2.getEventService().fetchAppInstanceId(new AtomicReference<>());
                        consent.EventService eventService2 = appMeasurement2.getEventService();
                        // Stored default event parameters are loaded and sent to the event service
                        // as a task together with a freshly built record.
                        Bundle defaultParams = consentStorage2.defaultParams.load();
                        eventService2.checkOnWorkerThread();
                        eventService2.checkInitialized();
                        zzo record = eventService2.buildRecord(false);
                        eventService2.runTask(new task.BundleTask(23, eventService2, record, defaultParams));
                    }
                }
                D4_2.a();
                // With the trigger flag on and feature level 1, a trigger task runs on a new
                // thread instead of the worker.
                if (config.isFlagEnabled(null, consent.Flags.TRIGGER_GATE)) {
                    consent.MeasurementCore.checkReady(manifestChecker3);
                    manifestChecker3.checkOnWorkerThread();
                    if (manifestChecker3.getFeatureLevel() == 1L) {
                        consent.MeasurementCore.checkStarted(consentWriter);
                        consent.TriggerTask triggerTask = new consent.TriggerTask(consentWriter, 0);
                        new Thread(triggerTask).start();
                    }
                }
                // initDone is set last, after every branch above, including when uploading was
                // impossible.
                consentStorage2.initDone.set(true);
                return;
            }
            case 18: {
                // Passes an event to the service after making sure it is started; the service
                // looks up a record by the event's name and does nothing when the lookup returns
                // null.
                consent.DataHolder dataHolder = (consent.DataHolder) argument;
                dataHolder.service.ensureStarted();
                // The two branches differ only in whether handleEvent or handleEventOther receives
                // the event, chosen by whether this nested j() result is null.
                if (((zzae) target).d.j() == null) {
                    consent.MeasurementService measurementService = dataHolder.service;
                    zzae event = (zzae) target;
                    measurementService.getClass();
                    String name = event.b;
                    // checkNotNull throws NullPointerException for a null name before any lookup
                    // happens.
                    Preconditions.checkNotNull(name);
                    zzo record = measurementService.lookup(name);
                    if (record != null) {
                        measurementService.handleEvent(event, record);
                    }
                } else {
                    consent.MeasurementService measurementService = dataHolder.service;
                    zzae event = (zzae) target;
                    measurementService.getClass();
                    String name = event.b;
                    Preconditions.checkNotNull(name);
                    zzo record = measurementService.lookup(name);
                    if (record != null) {
                        measurementService.handleEventOther(event, record);
                    }
                }
                break;
            }
            case 19: {
                // Installs an event interceptor on the consent writer, reached through the
                // dynamite service's core.
                consent.MeasurementCore measurementCore = ((AppMeasurementDynamiteService) argument).b;
                consent.ConsentWriter consentWriter = measurementCore.consentWriter;
                consent.MeasurementCore.checkStarted(consentWriter);
                ipc.ServiceStub eventInterceptor = (ipc.ServiceStub) target;
                consentWriter.checkOnWorkerThread();
                consentWriter.checkInitialized();
                boolean canSet = true;
                // A null interceptor or the one already set replaces the field directly; a
                // different one is accepted only when none is set, e.g. current A and new B throws
                // IllegalStateException, current null and new B sets B, and new null clears it.
                if (eventInterceptor != null && eventInterceptor != consentWriter.interceptor) {
                    if (consentWriter.interceptor != null) {
                        canSet = false;
                    }
                    Preconditions.checkState(canSet, "EventInterceptor already set.");
                }
                consentWriter.interceptor = eventInterceptor;
                break;
            }
            case 20: {
                // On API 30 and higher, queues each item whose key d is missing from the stored
                // array or whose stored value is below the item's c, then flushes; on older
                // versions the list is ignored.
                consent.ConsentWriter consentWriter = (consent.ConsentWriter) target;
                List<zzna> list = (List) argument;
                consentWriter.checkOnWorkerThread();
                // SparseArray.contains was added in API level 30, so the loop has to stay inside
                // this check.
                if (Build.VERSION.SDK_INT >= 30) {
                    SparseArray<Long> readArray = consentWriter.getStorage().readArray();
                    for (zzna item : list) {
                        // e.g. with stored {7: 100}, an item with d 7 and c 150 is queued, one
                        // with d 7 and c 100 is not, and one with d 8 is queued.
                        if (!readArray.contains(item.d) || ((Long) readArray.get(item.d)).longValue() < item.c) {
                            consentWriter.pending().add(item);
                        }
                    }
                    consentWriter.flushPending();
                    break;
                }
                break;
            }
            case 21: {
                // Stores a new app instance ID; the config is reset only when an ID was already
                // set and differs, e.g. null to x does not reset, x to x does not reset, and x to
                // y or x to null does.
                consent.ConsentWriter consentWriter = (consent.ConsentWriter) target;
                String instanceId = (String) argument;
                consent.AppSettings appSettings = consentWriter.getSettings();
                boolean changed = appSettings.appInstanceId != null && !appSettings.appInstanceId.equals(instanceId);
                appSettings.appInstanceId = instanceId;
                if (changed) {
                    consentWriter.getSettings().resetConfig();
                    break;
                }
                break;
            }
            case 22: {
                // Answers a session ID request on the target: the ID is sent when the session flag
                // is on, analytics storage is allowed, the session has not expired and a non-zero
                // ID is stored; every other outcome sends null.
                consent.ConsentWriter consentWriter = (consent.ConsentWriter) argument;
                session.SessionHolder sessionHolder = consentWriter.getSessions();
                ((N4_2) K4_2.c.get()).getClass();
                Long sessionId;
                if (sessionHolder.getConfig().isFlagEnabled(null, consent.Flags.SESSION_GATE)) {
                    if (!sessionHolder.getStorage().getConsent().isAllowed(consent.ConsentType.ANALYTICS_STORAGE)) {
                        sessionHolder.zzj().notices.log("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else {
                        consent.ConsentStorage sessionStorage = sessionHolder.getStorage();
                        ((DefaultClock) sessionHolder.zzb()).getClass();
                        // A stored value of 0 counts as no ID, so that case leads to null being
                        // sent.
                        if (!sessionStorage.isSessionExpired(System.currentTimeMillis())
                                && sessionHolder.getStorage().sessionIdStore.zza() != 0L) {
                            sessionId = sessionHolder.getStorage().sessionIdStore.zza();
                        } else {
                            sessionId = null;
                        }
                    }
                } else {
                    sessionHolder.zzj().notices.log("getSessionId has been disabled.");
                    sessionId = null;
                }
                if (sessionId != null) {
                    consent.ManifestChecker manifestChecker = ((consent.MeasurementCore) consentWriter.owner).manifestChecker;
                    consent.MeasurementCore.checkReady(manifestChecker);
                    manifestChecker.sendSessionId((com.google.android.gms.internal.measurement.X_2) target, sessionId);
                } else {
                    try {
                        // keeps the RemoteException handler valid
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ((com.google.android.gms.internal.measurement.X_2) target).s(null);
                    } catch (RemoteException e) {
                        // A RemoteException from sending null is logged instead of propagated; the
                        // send through the manifest checker has no such handler here.
                        consent.Diagnostics diagnostics = ((consent.MeasurementCore) consentWriter.owner).diagnostics;
                        consent.MeasurementCore.checkPresent(diagnostics);
                        diagnostics.errors.logWith(e, "getSessionId failed with exception");
                    }
                }
                break;
            }
            case 23: {
                // Stores a proposed DMA consent only when its priority outranks the stored one,
                // then notifies the event service.
                consent.ConsentWriter consentWriter = (consent.ConsentWriter) argument;
                consent.ConsentStorage consentStorage = consentWriter.getStorage();
                consent.DmaConsent dmaConsent = (consent.DmaConsent) target;
                consentStorage.checkOnWorkerThread();
                consentStorage.checkOnWorkerThread();
                consent.DmaConsent storedConsent = consent.DmaConsent.parse(consentStorage.getPrefs().getString("dma_consent_settings", null));
                // When isHigherPriority returns false the proposal is logged with its priority and
                // dropped without touching storage.
                if (consent.ConsentSettings.isHigherPriority(dmaConsent.priority, storedConsent.priority)) {
                    SharedPreferences.Editor edit = consentStorage.getPrefs().edit();
                    edit.putString("dma_consent_settings", dmaConsent.settings);
                    edit.apply();
                    consentWriter.zzj().verbose.logWith(dmaConsent, "Setting DMA consent. consent");
                    // With the DMA flag on, a consent task is queued unless the event service is
                    // ready and reports a version below 241200; in that one case, and whenever the
                    // flag is off, updateConsent(false) runs instead.
                    if (consentWriter.getConfig().isFlagEnabled(null, consent.Flags.DMA_GATE)) {
                        consent.EventService events = consentWriter.getEvents();
                        events.checkOnWorkerThread();
                        events.checkInitialized();
                        if (!events.isReady() || events.getUtils().getServiceVersion() >= 241200) {
                            consent.EventService events2 = consentWriter.getEvents();
                            events2.checkOnWorkerThread();
                            events2.checkInitialized();
                            events2.runTask(new consent.ConsentTask(events2, 0));
                            // Returning here skips the updateConsent call below, so only one of
                            // the two notifications happens.
                            return;
                        }
                    }
                    consentWriter.getEvents().updateConsent(false);
                } else {
                    Integer proposedSource = ((consent.DmaConsent) target).priority;
                    consentWriter.zzj().info.logWith(proposedSource, "Lower precedence consent source ignored, proposed source");
                }
                break;
            }
            case 24:
                ((consent.ConsentWriter) argument).setFlag((Boolean) target, true);
                break;
            case 25: {
                // Sends the current screen to the bound service, or logs an error when no service
                // is bound.
                consent.EventService eventService = (consent.EventService) argument;
                consent.ScreenService screenService = eventService.screen;
                if (screenService == null) {
                    eventService.zzj().errors.log("Failed to send current screen to service");
                } else {
                    try {
                        // keeps the RemoteException handler valid
                        if (false) {
                            throw (RemoteException) null;
                        }
                        consent.ScreenInfo screenInfo = (consent.ScreenInfo) target;
                        // A null screen is sent as instance 0 with null name and class, still with
                        // the package name.
                        if (screenInfo == null) {
                            screenService.sendScreen(0L, null, null, eventService.zza().getPackageName());
                        } else {
                            screenService.sendScreen(screenInfo.screenInstanceId, screenInfo.screenName, screenInfo.screenClass,
                                    eventService.zza().getPackageName());
                        }
                        // onServiceCalled runs only after a send succeeds; a RemoteException skips
                        // it and is logged.
                        eventService.onServiceCalled();
                    } catch (RemoteException e) {
                        eventService.zzj().errors.logWith(e, "Failed to send current screen to the service");
                    }
                }
                break;
            }
            case 26: {
                // Handles a disconnect on the worker thread: drops the bound service and resets
                // collection only if one was bound, so a repeated disconnect does nothing.
                consent.EventService eventService = ((consent.ServiceLink) argument).eventService;
                ComponentName componentName = (ComponentName) target;
                eventService.checkOnWorkerThread();
                if (eventService.screen != null) {
                    eventService.screen = null;
                    eventService.zzj().verbose.logWith(componentName, "Disconnected from device MeasurementService");
                    eventService.checkOnWorkerThread();
                    eventService.resetCollection();
                    break;
                }
                break;
            }
            case 27: {
                ((consent.MeasurementService) target).ensureStarted();
                // Creates the pending list on first use, adds the runnable, then asks the service
                // to flush; ensureStarted runs before the worker-thread check.
                consent.MeasurementService measurementService = (consent.MeasurementService) target;
                Runnable runnable = (Runnable) argument;
                measurementService.zzl().checkOnWorkerThread();
                if (measurementService.pendingTasks == null) {
                    measurementService.pendingTasks = new ArrayList<>();
                }
                measurementService.pendingTasks.add(runnable);
                ((consent.MeasurementService) target).flushPending();
                break;
            }
            case 28: {
                // Builds the upload components on the worker thread, each initialized before it is
                // stored, then compares started and expected counts and marks the service
                // initialized.
                consent.MeasurementService measurementService = (consent.MeasurementService) argument;
                measurementService.zzl().checkOnWorkerThread();
                measurementService.helper = new consent.HelperPlan(measurementService);
                consent.Uploader uploader = new consent.Uploader(measurementService);
                uploader.initialize();
                measurementService.uploader = uploader;
                consent.AppConfig appConfig = measurementService.getConfig();
                consent.ConfigStore configStore = measurementService.configStore;
                // The config store must be non-null before it is attached to the config;
                // checkNotNull throws NullPointerException otherwise.
                Preconditions.checkNotNull(configStore);
                appConfig.storage = configStore;
                consent.ClientStore clientStore = new consent.ClientStore(measurementService);
                clientStore.initialize();
                measurementService.clientStore = clientStore;
                consent.ServiceStore serviceStore = new consent.ServiceStore(measurementService);
                serviceStore.initialize();
                measurementService.serviceStore = serviceStore;
                consent.JobStore jobStore = new consent.JobStore(measurementService);
                jobStore.initialize();
                measurementService.jobStore = jobStore;
                consent.Dispatcher uploadDispatcher = new consent.Dispatcher(measurementService);
                uploadDispatcher.initialize();
                measurementService.dispatcher = uploadDispatcher;
                measurementService.runner = new consent.Runner(measurementService);
                // A count mismatch is only logged with both numbers; initialized is set
                // regardless.
                if (measurementService.startedCount != measurementService.expectedCount) {
                    consent.Diagnostics diagnostics = measurementService.zzj();
                    Integer startedCount = measurementService.startedCount;
                    Integer expectedCount = measurementService.expectedCount;
                    diagnostics.errors.logTwo(startedCount, expectedCount, "Not all upload components initialized");
                }
                measurementService.initialized = true;
                // The second phase reads the same service from argument again, prepares the
                // uploader, fills in first open if needed and starts the service.
                consent.MeasurementService measurementService2 = (consent.MeasurementService) argument;
                measurementService2.zzl().checkOnWorkerThread();
                consent.Uploader uploader2 = measurementService2.uploader;
                consent.MeasurementService.requireUploader(uploader2);
                uploader2.prepare();
                // A zero first-open value means none is stored, so the current time is written;
                // any non-zero value is kept.
                if (measurementService2.clientStore.firstOpen.zza() == 0L) {
                    eN firstOpen = measurementService2.clientStore.firstOpen;
                    ((DefaultClock) measurementService2.zzb()).getClass();
                    firstOpen.a(System.currentTimeMillis());
                }
                measurementService2.start();
                break;
            }
            default: {
                // Any code outside 0 to 28 runs SDK initialization with the target as context and
                // completes the task with null, or with the Exception initialize threw; an Error
                // is not caught.
                Context context = (Context) target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) argument;
                try {
                    setup.SdkInitializer.initialize(context);
                    taskCompletionSource.setResult(null);
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
                break;
            }
        }
    }

    /**
     * Runs for code 0: notifies the host record's listener, then, when the host view is in a
     * window, records the session as pending if it is ready, or shows it first if it is not ready
     * but has an overlay; the pending callback is cleared afterward.
     */
    private void attachHostView() {
        host.HostRecord hostRecord =
                ((HostState) argument).hostRecord;
        if (hostRecord != null && hostRecord.listener != null) {
            hostRecord.listener.onHostChanged(hostRecord);
        }

        View view = (View) ((HostState) argument).hostView;
        // getWindowToken returns null while the view is not attached to a window, and then the
        // session is left untouched.
        if (view != null && view.getWindowToken() != null) {
            HostSession hostSession = (HostSession) target;
            if (!hostSession.isReady()) {
                if (hostSession.overlay != null) {
                    // A session that is neither ready nor has an overlay is not recorded at all.
                    hostSession.show(0, 0, false, false);
                    ((HostState) argument).pendingSession = (HostSession) target;
                }
            } else {
                ((HostState) argument).pendingSession = (HostSession) target;
            }
        }

        ((HostState) argument).pendingCallback = null;
    }

    /**
     * Runs for code 2 and copies the argument into the target's field b.
     */
    private void assignCallbackField() {
        ((androidx.core.app.h_2) target).b = argument;
    }

    /**
     * Runs for code 5: waits for the future's value and resumes the continuation with it; on
     * failure the cause is used when present, and a cancellation resumes with the throwable
     * directly while anything else resumes with a failure result.
     */
    private void completeWithResult() {
        try {
            ((coroutine.ResultContinuation) target).resumeWith(((future.TaskFuture) argument).get());
        } catch (Throwable e) {
            // A throwable's cause is preferred when present, e.g. a wrapper around an IOException
            // resumes with the IOException; one with no cause is used as it is.
            Throwable throwable = e.getCause();
            if (throwable == null) {
                throwable = e;
            }

            // The test is on the caught throwable, not its cause, so only a CancellationException
            // thrown by get itself takes this path.
            if (e instanceof CancellationException) {

                ((coroutine.ResultContinuation) target).resumeWithThrowable(throwable);
            } else {

                ((coroutine.ResultContinuation) target).resumeWith(ResultKt.createFailure(throwable));
            }
        }
    }

    /**
     * Runs for code 6: logs the work ID at debug level, then hands the work item to the tracker's
     * processor.
     */
    private void enqueueWork() {
        work.LogHelper
                .getInstance()
                .debug(
                        scheduler.WorkTracker.TAG,
                        com.mbridge.msdk.c.b.c_2.z("Scheduling work ", ((work.WorkItem) target).id)
                );

        ((scheduler.WorkTracker) argument).processor.enqueue((work.WorkItem) target);
    }

    private void handleConstraintWorker() {
        // The flag test and the chosen call run under one monitor, so code that also locks c
        // cannot change d between them.
        synchronized (((ConstraintTrackingWorker) argument).c) {
            if (((ConstraintTrackingWorker) argument).d) {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) argument;
                worker.f.i(new work.EmptyResult());
            } else {
                ((ConstraintTrackingWorker) argument).f.k((future.TaskFuture) target);
            }
        }
    }

    /**
     * Runs for code 4: invokes a stop method reflectively on the target, using the form with a
     * reason string when the first method is present and the two-argument form otherwise.
     */
    private void invokeStopActivity() {
        try {
            Method method = androidx.core.app.i_2.d;
            if (method != null) {
                method.invoke(target, argument, false, "AppCompat recreation");
            } else {

                androidx.core.app.i_2.e.invoke(target, argument, false);
            }
        } catch (RuntimeException e) {
            // Only a plain RuntimeException whose message starts with Unable to stop is rethrown;
            // other runtime exceptions, including subclasses, are dropped without a log.
            if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                throw e;
            }
        } catch (Throwable e) {

            // Exceptions thrown by the invoked method arrive wrapped in InvocationTargetException,
            // which is not a RuntimeException, so they are logged here.
            Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
        }
    }

    /**
     * Runs for code 7: gives each observer, in list order, the source's current value and then
     * calls it with its key.
     */
    private void notifyListeners() {
        List list = (List) target;
        int i = 0;
        // The size is read once at the start, and the source's current value is read again for
        // each observer.
        for (int size = list.size(); i < size; i++) {
            constraint.ValueObserver observer = (constraint.ValueObserver) list.get(i);
            Object currentValue = observer.value = ((tracker.ValueSource) argument).current;
            observer.onValue(observer.key, currentValue);
        }
    }

    /**
     * Runs for code 1 and passes the target bundle to the channel's listener.
     */
    private void notifyMessageChannelReady() {
        messaging.ChannelHost channel = (messaging.ChannelHost) argument;
        channel.messageListener.onMessageChannelReady((Bundle) target);
    }

    /**
     * Runs for code 10: fetches the version JSON from the resolver's service when it is available
     * and parses it, then posts the target runnable to the main thread.
     */
    private void resolveServiceVersion() {
        auth.ServiceResolver resolver = (auth.ServiceResolver) argument;
        version.VersionResult versionResult;
        if (resolver.isAvailable()) {
            try {
                String versionJson = resolver.service.version();
                versionResult = bridge.VersionParser.parse(new JSONObject(versionJson));
            } catch (Exception e) {
                reporting.ErrorReporter.report(
                        reporting.ErrorType.ONE_DT_GENERAL_ERROR,
                        e
                );
                logging.AppLog.logFormatted(
                        "%s: resolveIgniteServiceVersion : unable to resolve version : %s",
                        new Object[]{"IgniteAuthenticationComponent", e.toString()}
                );
                versionResult = new version.VersionResult(false, "");
            }
        } else {
            versionResult = new version.VersionResult(false, "");
        }

        // The result is assigned before the post, so the runnable posted next runs after it is
        // set.
        resolver.resolvedVersion = versionResult;
        ui.MainThread.handler.post((Runnable) target);
    }

    /**
     * Runs for code 8: runs the argument and releases the target in finally, so release happens
     * even when run throws, and the exception still propagates.
     */
    private void runAndRelease() {
        try {
            ((Runnable) argument).run();
        } finally {
            ((concurrency.Releasable) target).release();
        }
    }

    /**
     * Runs for code 3 and removes the argument from the application's activity lifecycle
     * callbacks.
     */
    private void unregisterLifecycleCallbacks() {
        ((Application) target).unregisterActivityLifecycleCallbacks((androidx.core.app.h_2) argument);
    }
}

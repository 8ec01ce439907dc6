/*
 * Serves as one listener class for many unrelated callback interfaces, where each method casts
 * target to the object its role needs: an event sink, a file, a rewarded mediation adapter, a Gson
 * type, JSON encoder settings, the measurement service, a native ad view, or a work item or load
 * task. Only onAdLoaded reads type; every other method requires target to be of the class it casts
 * to. In the mediation role, onAdLoadSuccess stores the rewarded ad callback that the video and
 * reward callbacks later use, and both success and failure clear the pending load callback.
 */
package consent;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.util.EnumMap;
import java.util.Map;

import adapters.CallbackAdapter;
import analytics.EventSink;
import analytics.EventSinkImpl;
import cache.CachedEntry;
import encoding.JsonEncoderContext;
import encoding.JsonEncoderSettings;
import events.BundleEventListener;
import jp.co.geniee.gnadgooglerewardmediationadapter.GNRTBAdGoogleRewardMediation;
import loading.LoadTask;
import persist.PersistedEntry;
import reflect.InstanceFactory;
import registry.EntryRegistry;
import ad.reward.ActionListener;
import ad.reward.AdError2;
import ad.reward.AdEvent;
import ad.reward.NativeAdView2;
import ad.reward.RewardVideoAd;
import reward.RewardVideoListener;
import storage.ChannelSource;
import storage.StorageKey;
import app.video.AdEventListener;
import work.WorkItem;

public final class RewardedAdListener implements BundleEventListener, InstanceFactory, ChannelSource, RewardVideoListener, ActionListener, org.chromium.net.c_2 {
    // selects the role of this instance; the meaning of target depends on it
    public final int type;
    public final Object target;

    public RewardedAdListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onEvent(Bundle bundle) {
        ((EventSinkImpl) ((EventSink) this.target)).logEvent("clx", bundle, "_ae");
    }

    /**
     * A new stream is opened on every call; the caller owns the returned channel, and closing it
     * also closes the stream. A missing file raises FileNotFoundException.
     */
    @Override
    public final FileChannel openChannel() throws FileNotFoundException {
        return new FileInputStream((File) this.target).getChannel();
    }

    /**
     * Logs the network error, then turns the code into a message: 1001 gives the connectivity
     * text, 1101 and 1201 the invalid request text, 80011 the no inventory text, and any other
     * code keeps the default text.
     */
    @Override
    public final void onAdFailedToLoad(AdError2 adError2) {
        String str2 = adError2.adNetworkName;
        int errorCode = adError2.errorCode;
        ((GNRTBAdGoogleRewardMediation) this.target).d.log(5, "GNRTBAdGoogleRewardMediation", "didFailToLoadWithError: AdNetwardName" + str2 + " ErrorCode = " + adError2.errorCode + " ErrorMessage = " + adError2.errorMessage);
        String str3 = "Something happened internally for instance, an invalid response was received from the ad server";
        switch (errorCode) {
            case 1001:
                str3 = "The ad request was unsuccessful due to network connectivit";
                break;
            case 1101:
            case 1201:
                str3 = "The ad request was invalid for instance, the ad unit ID was incorrect";
                break;
            case 80011:
                str3 = "The ad request was successful, but no ad was returned due to lack of ad inventory";
                break;
        }
        ((GNRTBAdGoogleRewardMediation) this.target).d.log(5, "GNRTBAdGoogleRewardMediation", "didFailToLoadWithError: Google ErrorMessage:" + str3);
        MediationAdLoadCallback mediationAdLoadCallback = ((GNRTBAdGoogleRewardMediation) this.target).b;
        // The load callback is told once and then cleared, so a later failure or success does not
        // report to it again.
        if (mediationAdLoadCallback != null) {
            mediationAdLoadCallback.onFailure(str3);
            ((GNRTBAdGoogleRewardMediation) this.target).b = null;
        }
        MediationRewardedAdCallback mediationRewardedAdCallback = ((GNRTBAdGoogleRewardMediation) this.target).c;
        // Set only after a successful load, so a failure after loading is reported as a failure to
        // show.
        if (mediationRewardedAdCallback != null) {
            mediationRewardedAdCallback.onAdFailedToShow(str3);
        }
    }

    /**
     * The target must be a parameterized EnumMap type whose first type argument is a Class, so a
     * target of EnumMap with ConsentType keys gives an EnumMap keyed by ConsentType; a raw type,
     * wildcard or type variable throws.
     */
    @Override
    public final Object createEnumMap() {
        Object obj = this.target;
        if (!(obj instanceof ParameterizedType)) {
            throw new com.google.gson.p_2("Invalid EnumMap type: " + ((Type) this.target).toString());
        }
        Type type = ((ParameterizedType) obj).getActualTypeArguments()[0];
        if (type instanceof Class) {
            return new EnumMap((Class) type);
        }
        throw new com.google.gson.p_2("Invalid EnumMap type: " + ((Type) this.target).toString());
    }

    /**
     * An IOException from encode is dropped and whatever text was written before it is returned.
     */
    public final String encodeToString(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            encode(obj, stringWriter);
        } catch (IOException e) {
        }
        return stringWriter.toString();
    }

    /**
     * Builds a new encoder context for each call from the settings' encoders; finish must follow
     * add, and the final flush pushes buffered JSON into the writer.
     */
    public final void encode(Object obj, Writer writer) throws IOException {
        JsonEncoderSettings settings = (JsonEncoderSettings) this.target;
        JsonEncoderContext context = new JsonEncoderContext(writer, settings.objectEncoders, settings.valueEncoders, settings.fallbackEncoder, settings.ignoreNullValues);
        context.add(obj);
        context.finish();
        context.jsonWriter.flush();
    }

    // Stores the bundle's values as query parameters of a URI, together with the time they were stored.
    public final void storeParameters(Bundle bundle, String str) {
        WorkerThread worker = ((MeasurementService) this.target).worker;
        MeasurementService.checkCreated(worker);
        worker.checkOnWorkerThread();
        if (!((MeasurementService) this.target).isDisabled()) {
            String uri;
            if (bundle.isEmpty()) {
                uri = null;
            } else {
                String path = str == null || str.isEmpty() ? "auto" : str;
                Uri.Builder builder = new Uri.Builder();
                builder.path(path);
                for (String key : bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key));
                }
                uri = builder.build().toString();
            }
            if (!TextUtils.isEmpty(uri)) {
                PreferenceStore preferences = ((MeasurementService) this.target).preferences;
                MeasurementService.checkInitialized(preferences);
                preferences.storedParametersUri.set(uri);
                PreferenceStore timePreferences = ((MeasurementService) this.target).preferences;
                MeasurementService.checkInitialized(timePreferences);
                // The time is saved together with the URI so hasStoredParameters and
                // isStoredParametersExpired can tell whether and when parameters were stored.
                long currentTimeMillis = System.currentTimeMillis();
                timePreferences.storedParametersTime.set(currentTimeMillis);
            }
        }
    }

    /**
     * A stored time of zero or below means nothing has been stored.
     */
    public final boolean hasStoredParameters() {
        PreferenceStore preferences = ((MeasurementService) this.target).preferences;
        MeasurementService.checkInitialized(preferences);
        return preferences.storedParametersTime.get() > 0L;
    }

    /**
     * Without stored parameters the answer is false; otherwise, for a value stored at 1000 ms with
     * now 5000 ms and a configured time to live of 3000 ms, 4000 exceeds 3000 and the result is
     * true.
     */
    public final boolean isStoredParametersExpired() {
        if (!hasStoredParameters()) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        PreferenceStore preferences = ((MeasurementService) this.target).preferences;
        MeasurementService.checkInitialized(preferences);
        return currentTimeMillis - preferences.storedParametersTime.get() > ((MeasurementService) this.target).config.getLong(null, ConfigFlags.STORED_PARAMETERS_TTL);
    }

    /**
     * Hides the dialog view, then tells the listener the video closed; the listener must be a
     * RewardVideoAd because it is cast to one.
     */
    @Override
    public final void onAdHidden() {
        View view = ((NativeAdView2) this.target).dialogView;
        if (view != null) {
            view.setVisibility(8);
        }
        AdEventListener adEventListener = ((NativeAdView2) this.target).listener;
        if (adEventListener != null) {
            ((RewardVideoAd) adEventListener).handleVideoClose();
        }
    }

    /**
     * Acts only while a load callback is pending; its onSuccess result becomes the rewarded ad
     * callback, and clearing the load callback keeps success from being reported twice.
     */
    @Override
    public final void onAdLoadSuccess() {
        Object obj = this.target;
        if (((GNRTBAdGoogleRewardMediation) obj).b != null) {
            GNRTBAdGoogleRewardMediation gNRTBAdGoogleRewardMediation = (GNRTBAdGoogleRewardMediation) obj;
            gNRTBAdGoogleRewardMediation.c = (MediationRewardedAdCallback) gNRTBAdGoogleRewardMediation.b.onSuccess((GNRTBAdGoogleRewardMediation) obj);
            ((GNRTBAdGoogleRewardMediation) this.target).b = null;
        }
    }

    /**
     * Requires the rewarded ad callback set by onAdLoadSuccess, since it is called without a null
     * check; the same holds for the start and reward callbacks below.
     */
    @Override
    public final void onVideoClose(AdEvent adEvent) {
        ((GNRTBAdGoogleRewardMediation) this.target).d.log(4, "GNRTBAdGoogleRewardMediation", "rewardVideoAdDidClose" + adEvent.adId);
        ((GNRTBAdGoogleRewardMediation) this.target).c.onAdClosed();
    }

    @Override
    public final void onVideoStart(AdEvent adEvent) {
        ((GNRTBAdGoogleRewardMediation) this.target).d.log(4, "GNRTBAdGoogleRewardMediation", "rewardVideoAdDidStartPlaying: " + adEvent.adId);
        ((GNRTBAdGoogleRewardMediation) this.target).c.onVideoStart();
    }

    @Override
    public final void onUserEarnedReward(AdEvent adEvent) {
        ((GNRTBAdGoogleRewardMediation) this.target).d.log(4, "GNRTBAdGoogleRewardMediation", "didRewardUserWithReward: " + adEvent.adId);
        ((GNRTBAdGoogleRewardMediation) this.target).c.onUserEarnedReward(new CallbackAdapter(16, this, adEvent));
    }

    /**
     * Type 8 registers the work item's cached entry and every other type registers the load task's
     * persisted entry, both under the key's name; an existing entry with that name is replaced.
     */
    @Override
    public final void onAdLoaded() {
        switch (this.type) {
            case 8:
                WorkItem workItem = (WorkItem) this.target;
                ((Map) ((EntryRegistry) workItem.registry).entries).put(((StorageKey) workItem.key).name, (CachedEntry) workItem.entry);
                return;
            default:
                LoadTask loadTask = (LoadTask) this.target;
                ((Map) ((EntryRegistry) loadTask.registry).entries).put(((StorageKey) loadTask.key).name, (PersistedEntry) loadTask.entry);
                return;
        }
    }

    /**
     * Read by the measurement consent writer: this listener has no owner, is never active and
     * never needs a reset.
     */
    public Object owner;

    public final boolean isActive() {
        return false;
    }

    public final boolean needsReset() {
        return false;
    }
}

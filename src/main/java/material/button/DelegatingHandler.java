/*
 * Wraps one target object and gives it several callback roles, with each method casting `target`
 * to the type that method needs. The Bundle constructor copies a message's data, and the
 * notification readers then look up "gcm.n." keys, falling back to the matching
 * "gcm.notification." keys. Other methods map ad-load error codes, handle reward-video failure and
 * start, forward earned rewards, pass uncaught exceptions to a controller under its lock, and
 * apply zone info with view-limit checks and delayed retries. Callers must call only the methods
 * that match the real type of `target`, or the cast throws ClassCastException.
 */
package material.button;

import B6.f_2;

import D5.j_2;

import J0.n_2;

import O3.a_2;

import R5.e_2;

import Z5.h_2;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import ad.reward.g_2;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Iterator;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.TimeoutException;

import jp.co.geniee.gnadgooglefullscreeninterstitialmediationadapter.GNAdGoogleFullscreenInterstitialMediationAdapter;
import jp.co.geniee.gnadsdk.rewardvideo.GNSRewardVideoActivity;

import org.json.JSONArray;
import org.json.JSONException;

import y4.C_2;
import y4.l_2;
import y4.o_2;

public final class DelegatingHandler implements a_2, OnUserEarnedRewardListener, h_2 {
    /**
     * Every method reads this by casting it to its own expected type, so a mismatch fails at the
     * cast rather than earlier.
     */
    public final Object target;
    /**
     * Only toString reads this field; the value 4 means `target` is a reflective Field.
     */
    public int kind;

    /**
     * A toggle group gets kind 0, which toString treats like any kind other than 4.
     */
    public DelegatingHandler(MaterialButtonToggleGroup group) {
        this(group, 0);
    }

    public DelegatingHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The bundle is copied, so later changes by the caller do not alter what the readers see; a
     * null bundle throws NullPointerException naming "data".
     */
    public DelegatingHandler(Bundle data) {
        this.kind = 3;
        if (data == null) {
            throw new NullPointerException("data");
        }

        target = new Bundle(data);
    }

    /**
     * Both the short key "gcm.n.e" and its long form "gcm.notification.e" are checked; only the
     * exact string "1" counts, so "true", a missing key or any other value gives false.
     */
    public static boolean isNotificationMessage(Bundle data) {
        return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Drops the six-character "gcm.n." prefix for log text, so "gcm.n.title" becomes "title"; any
     * other key, including long-form ones, is returned as given.
     */
    public static String stripNotificationPrefix(String key) {
        if (!key.startsWith("gcm.n.")) {
            return key;
        }

        return key.substring(6);
    }

    /**
     * After logging the raw failure, the code maps the error to a smaller code set: 1001 becomes
     * 2, 1101 and 1201 become 1, 80011 becomes 3, and anything else becomes 0. For example, error
     * 1201, which handleZoneInfo raises when zoneInfo.c is 0, reaches the listener as 1. The
     * replaced message is only logged; the listener gets just the number.
     */
    public final void onAdFailedToLoad(e_2 adError) {
        GNAdGoogleFullscreenInterstitialMediationAdapter this_ = ((GNAdGoogleFullscreenInterstitialMediationAdapter) target);

        int errorCode = adError.d;
        String errorMessage = adError.c;
        this_.e.a(5, this_.a, "didFailToLoadWithError: AdNetworkName" + adError.b + " ErrorCode = " + errorCode + " ErrorMessage = " + errorMessage);
        this_.e.d(this_.a, "didFailToLoadWithError Err: " + errorCode + " " + errorMessage);
        int googleErrorCode = 0;
        switch (errorCode) {
            case 1001:
                googleErrorCode = 2;
                errorMessage = "The ad request was unsuccessful due to network connectivit";
                break;
            case 1101:
            case 1201:
                googleErrorCode = 1;
                errorMessage = "The ad request was invalid for instance, the ad unit ID was incorrect";
                break;
            case 80011:
                googleErrorCode = 3;
                errorMessage = "The ad request was successful, but no ad was returned due to lack of ad inventory";
                break;
            default:
                googleErrorCode = 0;
                errorMessage = "Something happened internally for instance, an invalid response was received from the ad server";
                break;
        }
        this_.e.a(5, this_.a, "didFailToLoadWithError: Google ErrorCode:" + googleErrorCode + " ErrorMessage:" + errorMessage);
        this_.d.onAdFailedToLoad(googleErrorCode);
    }

    /**
     * "1" and a case-insensitive "true" both give true; a missing value, "0", "yes" or anything
     * else gives false.
     */
    public final boolean getBooleanValue(String key) {
        String val = getValue(key);
        return "1".equals(val) || Boolean.parseBoolean(val);
    }

    /**
     * Missing, empty or non-integer values give null rather than a default; for example "12" gives
     * 12, while "12.5" logs a warning and gives null.
     */
    public final Integer getIntegerValue(String key) {
        String val = getValue(key);
        if (!TextUtils.isEmpty(val)) {
            try {
                return Integer.parseInt(val);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + val + ") into an int");
            }
        }

        return null;
    }

    /**
     * Missing or empty values give null silently, while malformed JSON logs a warning and also
     * gives null.
     */
    public final JSONArray getJsonArrayValue(String key) {
        String val = getValue(key);
        if (!TextUtils.isEmpty(val)) {
            try {
                return new JSONArray(val);
            } catch (JSONException e) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + val + ", falling back to default");
            }
        }

        return null;
    }

    /**
     * Expects exactly three elements: a color string and two integers. For example ["#FF0000",
     * 100, 200] gives {parsed color, 100, 200}. A wrong length, or a color that Color.parseColor
     * cannot read, logs a warning and returns null. Non-numeric entries at index 1 or 2 become 0
     * through optInt.
     */
    public final int[] getLightSettings() {
        JSONArray jsonArray = getJsonArrayValue("gcm.n.light_settings");
        if (jsonArray == null) {
            return null;
        } else {
            int[] lightSettings = new int[3];
            try {
                if (jsonArray.length() != 3) {
                    throw new JSONException("lightSettings don't have all three fields");
                } else {
                    int lightColor = Color.parseColor(jsonArray.optString(0));
                    if (lightColor == -16777216) {
                        throw new IllegalArgumentException("Transparent color is invalid");
                    } else {
                        lightSettings[0] = lightColor;
                        lightSettings[1] = jsonArray.optInt(1);
                        lightSettings[2] = jsonArray.optInt(2);
                        return lightSettings;
                    }
                }
            } catch (JSONException e) {
                Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". Skipping setting LightSettings");
                return null;
            } catch (IllegalArgumentException e) {
                Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". " + e.getMessage() + ". Skipping setting LightSettings");
                return null;
            }
        }
    }

    /**
     * Reads "<key>_loc_args", so "gcm.n.body" reads "gcm.n.body_loc_args". Each element is turned
     * into a string, so [1, "a"] gives {"1", "a"}; a missing or malformed array gives null.
     */
    public final Object[] getLocalizationArgs(String key) {
        JSONArray jsonArray = getJsonArrayValue(key.concat("_loc_args"));
        if (jsonArray == null) {
            return null;
        } else {
            int length = jsonArray.length();
            String[] array = new String[length];

            for (int i = 0; i < length; i++) {
                array[i] = jsonArray.optString(i);
            }

            return array;
        }
    }

    /**
     * The suffixed key goes through getValue, so the long-form fallback applies here too.
     */
    public final String getLocalizationKey(String key) {
        return getValue(key.concat("_loc_key"));
    }

    /**
     * Parsed the same way as getIntegerValue but as a long, so values past the int range still
     * parse.
     */
    public final Long getEventTime() {
        String val = getValue("gcm.n.event_time");
        if (!TextUtils.isEmpty(val)) {
            try {
                return Long.parseLong(val);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix("gcm.n.event_time") + "(" + val + ") into a long");
            }
        }

        return null;
    }

    /**
     * A literal value under the key wins. Otherwise the "_loc_key" value names a string resource
     * in packageName. An unknown resource (id 0) gives null. When args exist they are formatted
     * in, so a resource "Hi %1$s" with args ["x"] gives "Hi x". If the resource needs more
     * arguments than were given, a warning is logged and null is returned, so the caller uses its
     * default.
     */
    public final String getLocalizedString(Resources resources, String packageName, String key) {
        String val = getValue(key);
        if (!TextUtils.isEmpty(val)) {
            return val;
        }

        String key2 = getLocalizationKey(key);
        if (TextUtils.isEmpty(key2)) {
            return null;
        }

        int resourceId = resources.getIdentifier(key2, "string", packageName);
        if (resourceId == 0) {
            String locKey = key.concat("_loc_key");
            // The StringBuilder size is only a capacity hint; the logged name is the loc key
            // without its prefix.
            Log.w("NotificationParams", new StringBuilder(54 + String.valueOf(key).length() + String.valueOf(locKey).length()).append(stripNotificationPrefix(locKey)).append(" resource not found: ").append(key).append(" Default value will be used.").toString());
            return null;
        } else {
            Object[] args = getLocalizationArgs(key);
            if (args == null) {
                return resources.getString(resourceId);
            } else {
                try {
                    return resources.getString(resourceId, args);
                } catch (MissingFormatArgumentException e) {
                    String string = Arrays.toString(args);
                    Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(key) + ": " + string + " Default value will be used.", e);
                    return null;
                }
            }
        }
    }

    /**
     * An exact key present in the bundle always wins. Only when it is absent and starts with
     * "gcm.n." is the "gcm.notification." form tried; for example, a missing "gcm.n.title" falls
     * back to "gcm.notification.title". If neither exists, Bundle.getString returns null.
     */
    public final String getValue(String key) {
        if (!((Bundle) this.target).containsKey(key) && key.startsWith("gcm.n.")) {
            String otherKey = !key.startsWith("gcm.n.") ? key : key.replace("gcm.n.", "gcm.notification.");
            if (((Bundle) target).containsKey(otherKey)) {

                return ((Bundle) target).getString(otherKey);
            }
        }

        return ((Bundle) target).getString(key);
    }

    /**
     * At least two entries are required. For example [0, 300, 200] gives {0, 300, 200}, while
     * [500] logs a warning and gives null. Non-numeric entries become 0 through optLong.
     */
    public final long[] getVibrateTimings() {
        JSONArray jsonArray = getJsonArrayValue("gcm.n.vibrate_timings");
        if (jsonArray == null) {
            return null;
        } else {
            try {
                if (jsonArray.length() <= 1) {
                    throw new JSONException("vibrateTimings have invalid length");
                } else {
                    int length = jsonArray.length();
                    long[] timings = new long[length];

                    for (int i = 0; i < length; i++) {
                        timings[i] = jsonArray.optLong(i);
                    }

                    return timings;
                }
            } catch (JSONException e) {
                Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArray + ". Skipping setting vibrateTimings.");
                return null;
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArray + ". Skipping setting vibrateTimings.");
                return null;
            }
        }
    }

    /**
     * Holding the controller's lock means exceptions from several threads are handled one at a
     * time. A task is built on controller.e with the current time, the throwable, the thread and
     * the handler, and is then passed to C_2.a while the lock is still held. A timeout and any
     * other exception are logged and not rethrown; the debug line is written only when DEBUG
     * logging is enabled for the tag.
     */
    public final void handleUncaughtException(n_2 handler, Thread thread, Throwable throwable) {
        o_2 controller = (o_2) target;
        synchronized (controller) {
            String str = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null);
            }

            Task task = controller.e.s(new l_2(controller, System.currentTimeMillis(), throwable, thread, handler));
            try {
                C_2.a(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }

    }

    /**
     * Nothing happens when no reward video is attached. The flag `j` makes sure the listener gets
     * the 9001 error, carrying adError's message, at most once, even if failures repeat. The
     * static activity reference is finished and cleared so a later failure does not finish it
     * again.
     */
    public final void onVideoFailed(e_2 adError) {
        b6.c_2 rewardVideo = (b6.c_2) ((d6.e_2) target).d;
        if (rewardVideo != null) {
            rewardVideo.e.a(4, "RewardVideo", "onVideoFailWithError");
            rewardVideo.h = false;

            if (rewardVideo.d != null && !rewardVideo.j) {
                rewardVideo.d.b(new b6.h_2("Geniee", 9001, adError.c));
                rewardVideo.j = true;
            }

            Activity activity = GNSRewardVideoActivity.c;
            if (activity != null) {
                activity.finish();
                GNSRewardVideoActivity.c = null;
            }
        }
    }

    /**
     * The start event is sent only when a listener exists and the native ad's d() check passes;
     * the event is built from that ad's g and h values.
     */
    public final void onVideoStarted() {
        b6.c_2 rewardVideo = (b6.c_2) ((d6.e_2) target).d;
        if (rewardVideo != null) {
            rewardVideo.e.a(4, "RewardVideo", "onVideoStartPlaying");
            if (rewardVideo.d != null && rewardVideo.i.d()) {
                d6.b_2 nativeAd = rewardVideo.i;
                g_2 adEvent = new g_2(nativeAd.g);
                adEvent.b = nativeAd.h;
                rewardVideo.d.a(adEvent);
            }
        }
    }

    /**
     * The reward item's type and amount are ignored; only the notification is passed on.
     */
    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        ((j_2) target).d.onUserEarnedReward();
    }

    /**
     * Keys are read from the original bundle but removed from the copy, so the key set is never
     * changed while it is being iterated, and the caller's bundle stays untouched. For example
     * {from, google.c.a.c_id, gcm.n.title} gives {from, google.c.a.c_id}.
     */
    public final Bundle filterMessageData() {
        Bundle dataBundle = (Bundle) target;
        Bundle filteredData = new Bundle(dataBundle);
        Iterator<String> keys = dataBundle.keySet().iterator();

        while (keys.hasNext()) {
            String key = keys.next();
            // Only keys with the "google.c.a." prefix and "from" are kept
            if (!key.startsWith("google.c.a.")) {
                if (key.equals("from")) {
                    continue;
                }
                filteredData.remove(key);
            }
        }

        return filteredData;
    }

    /**
     * The counter is raised before each delay, so from j = 0 the retries wait 1 s, 2 s and so on
     * up to 6 s. When j goes past 5, error 1101 is reported instead. No retry is scheduled while
     * mediator.i() returns true.
     */
    public final void onZoneDataMissing(String detail) {
        W5.a_2 mediator = (W5.a_2) target;
        mediator.h.a(4, "Mediator", "Zone data is missing " + mediator.j + " " + detail);
        // ゾーン情報を取得できなかった場合は間隔を延ばしながら再取得し、回数を超えても取得できない場合は AdError を通知する
        if (mediator.j > 5) {
            try {
                // The error is thrown and caught at once only to build it and hand it to
                // mediator.e.
                throw new e_2("Geniee", 1101);
            } catch (e_2 e) {
                mediator.e(e);
            }
        } else {
            if (!mediator.i()) {
                mediator.h.a(4, "Mediator", "Start re-acquiring ZoneInfo");
                mediator.i.postDelayed(mediator.r, (long) (++mediator.j * 1000));
            }
        }
    }

    /**
     * A null zone info is ignored. The view count is measured over a window of zoneInfo.e minutes
     * turned into milliseconds, so 30 minutes gives 1,800,000 ms. Reaching the limit reports error
     * 10531, and c = 0 reports 1201. Otherwise the info is stored in mediator.l and given to the
     * loader, but only if mediator.f is set.
     */
    public final void handleZoneInfo(W5.h_2 zoneInfo) {
        if (zoneInfo != null) {
            W5.a_2 mediator = (W5.a_2) target;
            mediator.d = zoneInfo.a;
            String videoType;
            Activity activity = mediator.c;
            R5.a_2 logger = R5.a_2.e();

            if (zoneInfo.a != 2) {
                // Type 2 maps to "video"; every other type name comes from f_2.A.
                videoType = f_2.A(zoneInfo.a);
            } else {
                videoType = "video";
            }
            logger.b(3, "Term", "View count " + r3.a_2.i(activity, videoType, ((long) zoneInfo.e) * 60000));
            logger.b(3, "Term", "View limit count " + zoneInfo.d);
            logger.b(3, "Term", "Reset interval of playback limit (minutes) " + zoneInfo.e);

            // 再生上限数の制御
            long viewCount = r3.a_2.i(activity, videoType, ((long) zoneInfo.e) * 60000);
            // 0 の場合は制限がない
            if (zoneInfo.d == 0 || zoneInfo.d > viewCount) {
                if (zoneInfo.c == 0) {
                    try {
                        throw new e_2("Geniee", 1201);
                    } catch (e_2 e) {
                        mediator.e(e);
                    }
                } else {
                    if (mediator.f != null) {
                        mediator.l = zoneInfo;

                        mediator.h.b(3, "Mediator", "Get ZoneInfo from API");
                        W5.e_2 loader = (W5.e_2) mediator.f;
                        // In both branches the update is deferred to loader.e while loader.k()
                        // returns true; mode 0 applies it right away through n, and other modes
                        // through o.
                        switch (loader.k) {
                            case 0:
                                if (!loader.k()) {
                                    loader.j.b(3, "Imt", "Zone information immediate update");
                                    loader.n(zoneInfo);
                                } else {
                                    loader.j.b(3, "Imt", "Update zone information after returning from background");
                                    loader.e = zoneInfo;
                                }
                                break;
                            default:
                                if (!loader.k()) {
                                    loader.o(zoneInfo);
                                } else {
                                    loader.e = zoneInfo;
                                }
                                break;
                        }
                    }
                }
            } else {
                try {
                    throw new e_2("Geniee", 10531);
                } catch (e_2 e2) {
                    mediator.e(e2);
                }
            }
        }
    }

    @Override
    public final String toString() {
        // Only kind 4 has its own text, taken from the wrapped Field; every other kind uses
        // Object's default.
        switch (this.kind) {
            case 4:
                return ((Field) target).toString();
        }

        return super.toString();
    }
}

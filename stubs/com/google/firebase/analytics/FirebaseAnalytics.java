// Stand-in for Firebase Analytics (firebase-analytics, not served): keeps the logged events in
// memory, in the order they were logged.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Keeps only the name, and the params reach only the debug log, while the SDK records both
        // for upload.
        events.add(name);
        Log.d("FA", "Logging event: " + name + (params == null ? "" : " " + params));
    }

    /** The names of the events logged so far in this process. */
    public static List<String> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    public static final class Param {
        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";
    }
}

/* Stand-in for Firebase Analytics: logEvent() writes the event to the log (tag "FA") and keeps the last
 * events in memory (loggedEvents); nothing is sent. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    /** The last logged events as "name params" (at most 100), for a look from tests or the launcher. */
    public static final List<String> loggedEvents = new ArrayList<>();

    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            com.google.firebase.FirebaseApp.initializeApp(context);
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (!collectionEnabled) {
            return;
        }
        String entry = params == null ? name : name + " " + params;
        Log.d("FA", "Logging event: " + entry);
        synchronized (loggedEvents) {
            loggedEvents.add(entry);
            if (loggedEvents.size() > 100) {
                loggedEvents.remove(0);
            }
        }
    }

    public void setUserProperty(String name, String value) {
        Log.d("FA", "Setting user property: " + name + "=" + value);
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}

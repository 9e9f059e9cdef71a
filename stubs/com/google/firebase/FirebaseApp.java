/* Stand-in for Firebase (firebase-common): FirebaseApp only keeps the application context for the other
 * Firebase stand-ins; there is no Google project behind it and nothing goes to the network. */
package com.google.firebase;

import android.content.Context;

import java.util.List;
import java.util.Collections;

public class FirebaseApp {

    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new FirebaseApp(app != null ? app : context);
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return instance;
    }

    public static synchronized List<FirebaseApp> getApps(Context context) {
        return instance == null ? Collections.emptyList() : Collections.singletonList(instance);
    }

    /** The context, or null when no app was initialised (used by the stand-ins that can run without one). */
    public static synchronized Context contextOrNull() {
        return instance == null ? null : instance.context;
    }

    public Context getApplicationContext() {
        return context;
    }
}

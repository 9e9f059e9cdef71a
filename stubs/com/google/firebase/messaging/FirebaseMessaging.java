/* Stand-in for Firebase Cloud Messaging: no push service here; getToken() gives a fixed local token and
 * topic subscriptions succeed at once. The field d holds the app context, as the merged library code in
 * app/task/ServiceTaskRunnable reads it. */
package com.google.firebase.messaging;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    public final Context d;

    private FirebaseMessaging(Context context) {
        this.d = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult("local-stand-in-token");
    }

    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return Tasks.forResult(null);
    }

    public void setAutoInitEnabled(boolean enabled) {
    }
}

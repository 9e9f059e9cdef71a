/*
 * Runnable built from a controller, a script and an ad unit ID; run calls evaluateJavascript on
 * the controller's c field with no result callback.
 */
package ads.webview;

import android.os.Build;
import android.util.Log;

import com.ironsource.sdk.b.b_2;

/**
 * Evaluates a script in the controller's web view; a failure is only logged.
 */
public final class ScriptInjectTask implements Runnable {
    public b_2 owner;
    public String script;
    public String adUnit;

    public ScriptInjectTask(b_2 controller, String adUnitScripts, String adUnitID) {
        owner = controller;
        script = adUnitScripts;
        adUnit = adUnitID;
    }

    @Override
    public final void run() {
        try {
            // The null callback means the script's result is discarded.
            owner.c.evaluateJavascript(script, null);
        } catch (Throwable e) {
            // The catch takes any Throwable, so an error stops here; owner.e serves as the log tag
            // and the ad unit ID goes into the message.
            Log.e(owner.e, "injectJavaScriptIntoWebView | Error while trying inject JS into external adUnit: " + adUnit + "Android API level: " + Build.VERSION.SDK_INT);
        }
    }
}

package core;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ads.callback.AdEventListener;
import ads.request.AppResult;

/**
 * Base of the in-house ad screens. The hosting activity forwards its lifecycle (create, pause,
 * resume, destroy); the screen reports its impression when created and its close when destroyed to
 * the listener registered under its id.
 */
public abstract class AdBase {
    public final AppCompatActivity activity;
    public final int adId;
    public final AppResult appResult;
    public final AdEventListener eventListener;
    // Set by the screens when their countdown has run out.
    public boolean countdownFinished;

    public AdBase(AppCompatActivity activity, int adId, AppResult appResult) {
        this.activity = activity;
        this.adId = adId;
        this.appResult = appResult;
        this.eventListener = AdCallbackRegistry.getInstance().getListener(adId);
    }

    public final void create(Bundle bundle) {
        onCreate(bundle);
    }

    public final void pause() {
        onPause();
    }

    public final void resume() {
        onResume();
    }

    public final void destroy() {
        onDestroy();
    }

    public void onCreate(Bundle bundle) {
        if (eventListener != null) {
            eventListener.onAdImpression();
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        if (eventListener != null) {
            eventListener.onAdClosed();
        }
        AdCallbackRegistry.getInstance().remove(adId);
    }

    public static void setClickListeners(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}

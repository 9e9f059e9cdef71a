package core;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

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
    // The app wall screens' names for the activity and for the apps they list.
    public final AppCompatActivity context;
    public final List<AppResult> list;
    public boolean isFullScreen;
    public final AdEventListener eventListener;
    // Set by the screens when their countdown has run out.
    public boolean countdownFinished;
    // Set by the app-open screens once built.
    public boolean ready;
    // Back closes the screen only when a screen sets this.
    public boolean backPressEnabled;

    public AdBase(AppCompatActivity activity, int adId, AppResult appResult) {
        this.activity = activity;
        this.adId = adId;
        this.appResult = appResult;
        this.context = activity;
        this.list = null;
        this.eventListener = AdCallbackRegistry.getInstance().getListener(adId);
    }

    public AdBase(AppCompatActivity activity, int adId, List<AppResult> list) {
        this.activity = activity;
        this.adId = adId;
        this.appResult = list.get(0);
        this.context = activity;
        this.list = list;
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

/* Stand-in for AppLovin MAX: MaxNativeAdView, holding the app's native layout; MaxNativeAdLoader.render() fills it. */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {

    final MaxNativeAdViewBinder binder;
    final View mainView;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        View main = binder.mainView;
        if (main == null && binder.layoutResourceId != -1) {
            main = LayoutInflater.from(context).inflate(binder.layoutResourceId, this, false);
        }
        this.mainView = main;
        if (main != null) {
            if (main.getParent() instanceof ViewGroup) {
                ((ViewGroup) main.getParent()).removeView(main);
            }
            addView(main);
        }
    }

    View find(int id) {
        return id == -1 || mainView == null ? null : mainView.findViewById(id);
    }

    public View getMainView() {
        return mainView;
    }
}

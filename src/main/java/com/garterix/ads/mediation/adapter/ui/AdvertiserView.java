/*
 * A horizontal row, vertically centred and built in code: a text label followed by a frame holding
 * at most one ad-choices or logo view. setAdChoicesView and setLogoView both go through
 * addAdChoicesView, which empties the frame before adding, so each call replaces the previous
 * view.
 */
package com.garterix.ads.mediation.adapter.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Corner of a native ad layout with the "sponsored" label and the network's ad-choices or logo
 * view.
 */
public class AdvertiserView extends LinearLayout {
    private final TextView    sponsoredLabel;
    private final FrameLayout adChoicesContainer;

    public AdvertiserView(Context context) {
        this(context, null);
    }

    public AdvertiserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        sponsoredLabel = new TextView(context);
        addView(sponsoredLabel, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adChoicesContainer = new FrameLayout(context);
        // Added after the label, so the ad-choices or logo view sits to its right.
        addView(adChoicesContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public TextView getSponsoredLabel() {
        return sponsoredLabel;
    }

    /**
     * A null label hides the label.
     */
    public void setSponsoredLabel(String label) {
        sponsoredLabel.setText(label);
        // Only null hides the label; an empty string leaves it visible.
        sponsoredLabel.setVisibility(label == null ? GONE : VISIBLE);
    }

    public void setAdChoicesView(View view) {
        addAdChoicesView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void addAdChoicesView(View view, ViewGroup.LayoutParams params) {
        // Emptied first so the frame never holds more than one view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(view, params);
    }

    public void setLogoView(View view, ViewGroup.LayoutParams params) {
        // The logo shares the ad-choices slot, so setting one replaces the other.
        addAdChoicesView(view, params);
    }
}

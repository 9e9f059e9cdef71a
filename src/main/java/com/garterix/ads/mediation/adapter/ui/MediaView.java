/*
 * A frame whose single child fills it: by default a centre-cropped ImageView, or a network's view
 * after setMediaView. setMediaUrl puts the ImageView back when another view has taken its place,
 * then loads the URL into it with Glide.
 */
package com.garterix.ads.mediation.adapter.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Slot of a native ad layout for its icon or its media: shows an image from a URL, or the
 * network's own media view.
 */
public class MediaView extends FrameLayout {
    private final ImageView imageView;

    public MediaView(Context context) {
        this(context, null);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setMediaView(View view) {
        removeAllViews();
        // A view can have only one parent, and addView throws IllegalStateException otherwise, so
        // it is detached from its old one first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMediaUrl(String url) {
        // After setMediaView with a network view the ImageView is detached; putting it back
        // through setMediaView also removes that network view.
        if (imageView.getParent() != this) {
            setMediaView(imageView);
        }
        Glide.with(imageView).load(url).into(imageView);
    }
}

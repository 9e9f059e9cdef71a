/*
 * Shows its text on one line and scrolls it as a marquee that repeats without end. The scrolling
 * runs only while the view is attached to a window.
 */
package com.example.tiktok.ad.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoMarqueeTextView extends AppCompatTextView {

    public AutoMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(1);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A marquee scrolls only while the view is selected, so attaching turns it on and
        // detaching turns it off.
        setSelected(true);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setSelected(false);
    }
}

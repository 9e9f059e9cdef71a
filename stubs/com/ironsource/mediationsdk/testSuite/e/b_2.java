package com.ironsource.mediationsdk.testSuite.e;

import android.view.View;

/**
 * Stand-in for IronSource's test-suite web-view wrapper (the SDK can't be had): the view shown
 * while loading (b), the web view put in its place (c), and a() run once c is attached.
 */
public class b_2 {
    public View b;
    public View c;

    public b_2(View b, View c) {
        this.b = b;
        this.c = c;
    }

    public void a() {
        c.setVisibility(View.VISIBLE);
    }
}

package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.testSuite.e.b_2;

/**
 * Stand-in for IronSource's test-suite screen (the SDK can't be had): its container (c), its
 * web-view wrapper (d), and the full-size layout params it adds the web view with (a()).
 */
public class TestSuiteActivity extends Activity {
    public static int f;
    public ViewGroup c;
    public b_2 d;

    public static ViewGroup.LayoutParams a() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}

/*
 * Performs one of three deferred view changes. The action code given at construction selects the
 * change and the type target is cast to. Action 0 makes field j of the wrapper's a visible. Action
 * 1 moves views inside an ironSource TestSuiteActivity's container. Every other code makes a
 * YoutubeWebView run a mute() script.
 */
package app.rewarded;

import android.view.View;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.garterix.inhouse.youtubeplayer.YoutubeWebView;

public final class DeferredActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (action) {
            case 0:
                // Case 0 only changes visibility; wrapper.a and its j field must be non-null.
                com.fenreria.sdk.rewardedvideo.d_2 wrapper = (com.fenreria.sdk.rewardedvideo.d_2) this.target;
                wrapper.a.j.setVisibility(View.VISIBLE);
                return;
            case 1:
                com.ironsource.mediationsdk.testSuite.TestSuiteActivity this$0 = (com.ironsource.mediationsdk.testSuite.TestSuiteActivity) this.target;
                int i2 = com.ironsource.mediationsdk.testSuite.TestSuiteActivity.f;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Each null check of d or c in this branch ends in an uninitialized-property
                // exception, so both fields must be set before this runs.
                com.ironsource.mediationsdk.testSuite.e.b_2 bVar5 = this$0.d;
                if (bVar5 != null) {
                    // The move happens only while d.c has no parent. If it is already attached,
                    // the run returns unchanged, so running it a second time does nothing.
                    if (bVar5.c.getParent() == null) {
                        ViewGroup viewGroup = this$0.c;
                        if (viewGroup == null) {
                            // Each throwUninitializedPropertyAccessException call throws, so a
                            // missing container or wrapper ends the run
                            // with an exception.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContainer");
                            throw null;
                        }
                        com.ironsource.mediationsdk.testSuite.e.b_2 bVar6 = this$0.d;
                        if (bVar6 != null) {
                            // d.b leaves the container before d.c is added with the value of
                            // TestSuiteActivity.a(), and d.a() runs only after d.c is attached.
                            viewGroup.removeView(bVar6.b);
                            ViewGroup viewGroup2 = this$0.c;
                            if (viewGroup2 != null) {
                                com.ironsource.mediationsdk.testSuite.e.b_2 bVar7 = this$0.d;
                                if (bVar7 != null) {
                                    viewGroup2.addView(bVar7.c, TestSuiteActivity.a());
                                    com.ironsource.mediationsdk.testSuite.e.b_2 bVar8 = this$0.d;
                                    if (bVar8 != null) {
                                        bVar8.a();
                                        return;
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mWebViewWrapper");
                                        throw null;
                                    }
                                }
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mWebViewWrapper");
                                throw null;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContainer");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mWebViewWrapper");
                        throw null;
                    }
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mWebViewWrapper");
                throw null;
            // Any action other than 0 or 1 lands here, so target must then be a YoutubeWebView.
            default:
                YoutubeWebView youtubeWebView = (YoutubeWebView) this.target;
                int i3 = YoutubeWebView.DEFAULT_INDEX;
                // A javascript: URL runs mute() inside the currently loaded page, so that page
                // must define the function for the call to have effect.
                youtubeWebView.loadUrl("javascript:mute()");
                return;
        }
    }

    /**
     * Arguments come target first, then action code.
     */
    public DeferredActionRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }
}

package interactive;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

/**
 * Kind 0 forwards onAdShow to the view's listener with the view as the ad. Any other kind expects
 * a TestSuiteActivity and finishes it.
 */
public final class FinishRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FinishRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                InteractiveAdView interactiveAdView = ((InteractiveAdView.AdListenerProxy) this.target).outer;
                ((InteractiveAdView.AdListenerProxy) interactiveAdView.adListener).onAdShow(interactiveAdView);
                return;
            default:
                TestSuiteActivity testSuiteActivity = (TestSuiteActivity) this.target;
                int i = TestSuiteActivity.f;
                lh.b_2.e(testSuiteActivity, "this$0");
                testSuiteActivity.finish();
                return;
        }
    }
}

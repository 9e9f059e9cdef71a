package interactive;

import android.view.ViewGroup;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

import youtube.VideoListener;
import youtube.YoutubeWebViewClient;

/**
 * Kind 0 forwards onAdClose to the view's listener. Kind 1 tears down a view group. Any other kind
 * reports playback end to the video listener, if one is set.
 */
public final class CleanupRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CleanupRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                InteractiveAdView interactiveAdView = ((InteractiveAdView.AdListenerProxy) this.target).outer;
                ((InteractiveAdView.AdListenerProxy) interactiveAdView.adListener).onAdClose(interactiveAdView);
                return;
            case 1:
                com.ironsource.mediationsdk.testSuite.a_2 controller = (com.ironsource.mediationsdk.testSuite.a_2) this.target;
                lh.b_2.e(controller, "this$0");
                // Child views are removed first, then the group itself from the activity
                // container. A null group, activity or container skips only its own step.
                ViewGroup viewGroup = controller.c;
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
                TestSuiteActivity activity = controller.b();
                if (activity != null) {
                    ViewGroup container = activity.getContainer();
                    if (container != null) {
                        container.removeView(controller.c);
                    }
                }
                // Cleared last so the container removal above still receives the group.
                controller.c = null;
                return;
            default:
                VideoListener videoListener = ((YoutubeWebViewClient) this.target).player.videoListener;
                if (videoListener != null) {
                    videoListener.onEnded();
                    return;
                }
                return;
        }
    }
}

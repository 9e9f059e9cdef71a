package interactive;

import youtube.VideoListener;
import youtube.YoutubeWebViewClient;

/**
 * Shared runnable for unrelated posted actions. kind selects the action and how target is cast.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 forwards a click to the view's listener, passing the view as the ad.
            case 0:
                InteractiveAdView interactiveAdView = ((InteractiveAdView.AdListenerProxy) this.target).outer;
                ((InteractiveAdView.AdListenerProxy) interactiveAdView.adListener).onAdClick(interactiveAdView);
                return;
            case 1:
                com.google.android.exoplayer2.ui.c_2 exoView = (com.google.android.exoplayer2.ui.c_2) this.target;
                int i = com.google.android.exoplayer2.ui.c_2.F0;
                exoView.m();
                return;
            // Any other kind expects a YoutubeWebViewClient target and does nothing when its
            // player has no video listener.
            default:
                VideoListener videoListener = ((YoutubeWebViewClient) this.target).player.videoListener;
                if (videoListener != null) {
                    videoListener.onReady();
                    return;
                }
                return;
        }
    }
}

package interactive;

/**
 * Shared runnable for posted actions. kind selects the action and how target is cast. (The
 * decompiler merged an ExoPlayer UI lambda and a YouTube player lambda in here as other kinds;
 * nothing creates them, and they are left out.)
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
            default:
                return;
        }
    }
}

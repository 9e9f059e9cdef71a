package interactive;

/**
 * Kind 0 forwards onAdClose to the view's listener. (The decompiler merged an IronSource test-suite
 * lambda and a YouTube player lambda in here as other kinds; nothing creates them, and they are
 * left out.)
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
            default:
                return;
        }
    }
}

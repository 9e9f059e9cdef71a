package interactive;

/**
 * Kind 0 forwards onAdShow to the view's listener with the view as the ad. (The decompiler merged an
 * IronSource test-suite lambda in here as another kind; nothing creates it, and it is left out.)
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
                return;
        }
    }
}

package app.task;

import interactive.InteractiveAdView;

/**
 * Posted work on the main thread; kind picks the job. 1: tells the interactive ad view's listener
 * that its ad loaded, with the view as the ad.
 */
public final class DeferredTask implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            InteractiveAdView view = ((InteractiveAdView.AdListenerProxy) target).outer;
            ((InteractiveAdView.AdListenerProxy) view.adListener).onAdLoaded(view);
        }
    }
}

package startup;

import fenreria.core.AdError;
import interactive.InteractiveAdView;

/**
 * Posted work on the main thread; kind picks the job. 2: tells the interactive ad view's listener
 * that its ad failed to load, with the view as the ad and the error.
 */
public final class AppOpenPostTask implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public AppOpenPostTask(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            InteractiveAdView view = ((InteractiveAdView.AdListenerProxy) target).outer;
            ((InteractiveAdView.AdListenerProxy) view.adListener).onAdLoadError(view, (AdError) argument);
        }
    }
}

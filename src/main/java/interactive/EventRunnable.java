package interactive;

import fenreria.core.AdError;

import ads.fetch.AdListFetcher;

/**
 * Kind 0 forwards a show error, and any other kind delivers AdListFetcher's failure message.
 * (The decompiler merged Firebase event-upload and A/B-testing lambdas in here as kinds 1 and
 * 2; nothing creates them, and they are left out.)
 */
public final class EventRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public EventRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                InteractiveAdView.AdListenerProxy proxy = (InteractiveAdView.AdListenerProxy) this.target;
                AdError adError = (AdError) this.argument;
                InteractiveAdView interactiveAdView = proxy.outer;
                ((InteractiveAdView.AdListenerProxy) interactiveAdView.adListener).onAdShowError(interactiveAdView, adError);
                return;
            default:
                AdListFetcher adListFetcher = (AdListFetcher) this.target;
                String str = (String) this.argument;
                adListFetcher.callback.onFailure(str);
                return;
        }
    }
}

package ads.callback;

/**
 * Result of an in-house native ad request: the first app served, or why none came.
 */
public interface NativeAdCallback {
    void onAdLoaded(Object ad);

    void onAdFailed(String error);
}

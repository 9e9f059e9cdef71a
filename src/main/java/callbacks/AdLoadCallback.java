package callbacks;

import errors.AdError2;

/**
 * Result of one adapter load. onSuccess hands over the loaded ad and returns the listener the
 * adapter reports that ad's show events to.
 */
public interface AdLoadCallback<A, L> {
    L onSuccess(A ad);

    void onLoadFailed(AdError2 error);

    default void onFailure(AdError2 error) {
        onLoadFailed(error);
    }

    default void onError(AdError2 error) {
        onLoadFailed(error);
    }

    default void accept(AdError2 error) {
        onLoadFailed(error);
    }
}

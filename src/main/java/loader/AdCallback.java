package loader;

/**
 * An in-house ad list result under the name the app wall's load callback gives it: a failure
 * arrives as onError.
 */
public interface AdCallback extends ads.remote.AdCallback {
    void onError(String msg);

    @Override
    default void onFailure(String error) {
        onError(error);
    }
}

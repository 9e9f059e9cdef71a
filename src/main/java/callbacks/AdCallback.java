package callbacks;

/**
 * Told by a network adapter whether its SDK finished initializing. The adapters name the two
 * outcomes in their own words; each of those names ends in onInitialized or onInitFailed.
 */
public interface AdCallback {
    void onInitialized();

    void onInitFailed(String message);

    default void onSuccess() {
        onInitialized();
    }

    default void onInitSuccess() {
        onInitialized();
    }

    default void onInitializationSucceeded() {
        onInitialized();
    }

    default void onError(String message) {
        onInitFailed(message);
    }

    default void onInitializationFailed(String message) {
        onInitFailed(message);
    }
}

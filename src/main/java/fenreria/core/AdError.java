package fenreria.core;

/**
 * Error reported by the SDK.
 */
public interface AdError {

    /**
     * The code and the message describe the same error.
     */
    int getErrorCode();

    String getErrorMessage();
}

package fenreria.core;

/**
 * Error reported by the SDK.
 */
public interface AdError2 {

    /**
     * The code and the message describe the same error.
     */
    int getErrorCode();

    String getErrorMessage();
}

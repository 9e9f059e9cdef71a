package fenreria.core;

/**
 * Told once the Fenreria SDK has started.
 */
public interface SdkInitListener {
    void onInitialized();
}

/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree):
 * ConfigLoadTask, the deferred config load the SDK start's scheduleDeferredLoad posts. */
package fenreria.core;

public final class ConfigLoadTask implements Runnable {
    public final ConfigLoader loader;

    public ConfigLoadTask(ConfigLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.load();
    }
}

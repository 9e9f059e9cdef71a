/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree):
 * ConfigLoadTask, the deferred config load the SDK start's scheduleDeferredLoad posts: it runs the
 * tree's TaskConsumer (kind 0, the config loader's timer task). */
package fenreria.core;

public final class ConfigLoadTask implements Runnable {
    public final ConfigLoader loader;

    public ConfigLoadTask(ConfigLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        new TaskConsumer(loader, 0).accept(null);
    }
}

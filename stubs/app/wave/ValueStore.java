/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree):
 * ValueStore, the holder of the SDK's custom host map (host -> replacement host, key "easylog" for
 * the stats host) that fenreria.core.HostResolver reads; null until a config sets it. */
package app.wave;

public final class ValueStore {
    public volatile Object values;
}

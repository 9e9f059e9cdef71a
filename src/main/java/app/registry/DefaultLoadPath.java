/*
 * Holds a map of load paths keyed by LoadKey, a slot for a single key that can be swapped
 * atomically, and one shared static fallback path.
 */
package app.registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import callback.NoOpCallback;
import decode.DecodePath;
import decode.LoadPath;
import iterables.SimpleMap;
import keys.LoadKey;

public final class DefaultLoadPath {

    public static final LoadPath<?, ?, ?> defaultLoadPath;
    public final SimpleMap<LoadKey, LoadPath<?, ?, ?>> loadPaths = new SimpleMap();
    public final AtomicReference<LoadKey> currentKey = new AtomicReference();

    static {
        // The fallback path uses Object for all three types and wraps one decode path with an
        // empty decoder list and a no-op callback.
        defaultLoadPath = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new NoOpCallback(), null)), null);
    }

}

/*
 * Caches lists of classes by LoadKey, next to a key slot that can be swapped atomically.
 */
package app.registry;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import iterables.SimpleMap;
import keys.LoadKey;

public final class LoadPathCache {

    public final AtomicReference<LoadKey> keyHolder = new AtomicReference();
    public final SimpleMap<LoadKey, List<Class<?>>> pathsByKey = new SimpleMap();
}

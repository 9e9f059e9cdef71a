/*
 * Groups transcoder entries into buckets named by a string key, and remembers the keys in the
 * order they were first seen. Lookups walk the buckets in that order, and both public methods are
 * synchronized on the registry.
 */
package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import codec.Transcoder;

public final class TranscoderRegistry {

    public final ArrayList keys = new ArrayList();
    public final HashMap entriesByKey = new HashMap();

    @NonNull
    public final synchronized List<TranscoderEntry<?, ?>> getEntries(@NonNull String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List entries = (List) entriesByKey.get(key);
        if (entries == null) {
            entries = new ArrayList();
            entriesByKey.put(key, entries);
        }
        return entries;
    }

    @NonNull
    public final synchronized <T, R> List<Class<R>> findTranscoders(@NonNull Class<T> fromClass, @NonNull Class<R> toClass) {
        ArrayList<Class<R>> list = new ArrayList<>();
        // A key listed without a stored bucket is skipped.
        for (String key : (ArrayList<String>) keys) {
            List entries = (List) entriesByKey.get(key);
            if (entries == null) {
                continue;
            }
            for (TranscoderEntry te : (List<TranscoderEntry>) entries) {
                // An entry matches when it accepts the source class and its output fits the
                // target: from ArrayList to Object, an entry List→String matches and adds String.
                boolean fromOk = te.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(te.toClass);
                // Each output class is added once, in the order it is first found.
                if (fromOk && !list.contains(te.toClass)) {
                    list.add(te.toClass);
                }
            }
        }
        return list;
    }

    public static final class TranscoderEntry<T, R> {

        public final Class<T> fromClass;
        public final Class<R> toClass;
        public final Transcoder<T, R> transcoder;

        public TranscoderEntry(@NonNull Class<T> fromClass, @NonNull Class<R> toClass, Transcoder<T, R> transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }
    }

}

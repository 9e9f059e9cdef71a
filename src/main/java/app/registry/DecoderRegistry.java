/*
 * Maps data classes to decoders in a list that is searched in order. findDecoder returns the first
 * entry whose class is the requested class or one of its supertypes, so entries registered earlier
 * take priority.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import codec.Decoder;

public final class DecoderRegistry {

    public final ArrayList entries = new ArrayList();

    @Nullable
    public final synchronized <Z> Decoder<Z> findDecoder(@NonNull Class<Z> dataClass) {
        List<DecoderEntry> ents = this.entries;
        int entSize = ents.size();

        for (int i = 0; i < entSize; ++i) {
            DecoderEntry entry = ents.get(i);
            // An earlier broad entry shadows later ones: with an Object entry first, a lookup for
            // String returns the Object decoder.
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return (Decoder<Z>) entry.decoder;
            }
        }

        // Null means no registered class accepts the requested type.
        return null;
    }

    public static final class DecoderEntry<T> {

        public final Class<T> dataClass;
        public final Decoder<T> decoder;

        public DecoderEntry(@NonNull Class<T> dataClass, @NonNull Decoder<T> decoder) {
            this.dataClass = dataClass;
            this.decoder = decoder;
        }
    }
}

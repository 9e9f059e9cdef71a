/*
 * Keeps a list of entries, each pairing a data class with the encoder for that class.
 */
package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import codec.Encoder;

public final class EncoderRegistry {

    public final ArrayList entries = new ArrayList();

    /**
     * Binds one data class to its encoder.
     */
    public static final class EncoderEntry<T> {
        public final Class<T> dataClass;
        public final Encoder<T> encoder;

        public EncoderEntry(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}

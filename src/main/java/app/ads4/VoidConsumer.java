/*
 * A do-nothing Consumer<Void>, shared through INSTANCE, used where a stream's items need no
 * handling.
 */
package app.ads4;

import io.reactivex.functions.Consumer;

public final class VoidConsumer implements Consumer<Void> {
    public static final VoidConsumer INSTANCE = new VoidConsumer();

    @Override
    public final void accept(Void unused) {
    }
}

/*
 * Adapts an HttpClient to RxJava's Cancellable, so disposing the owning emitter cancels the
 * client's request.
 */
package app.ads4;

import io.reactivex.functions.Cancellable;

public final class RequestCanceller implements Cancellable {
    private final HttpClient client;

    public RequestCanceller(HttpClient client) {
        this.client = client;
    }

    @Override
    public final void cancel() {
        client.cancel();
    }
}

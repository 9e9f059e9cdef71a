/*
 * Routes a failure passed to accept into ApiResponseHandler.handleFailure with null as the first
 * argument; the object must be a Throwable, or the cast fails.
 */
package app.ads4;

import callbacks.Acceptor;

public final class ErrorConsumer2 implements Acceptor {
    public final ApiResponseHandler handler;

    public ErrorConsumer2(ApiResponseHandler apiResponseHandler) {
        this.handler = apiResponseHandler;
    }

    @Override
    public final void accept(Object obj) {
        this.handler.handleFailure(null, (Throwable) obj);
    }
}

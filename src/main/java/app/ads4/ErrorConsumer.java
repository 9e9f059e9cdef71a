/*
 * Adapts a generic consumer to ApiResponseHandler by casting each accepted value to Throwable and
 * passing it to handleFailure with a null first argument.
 */
package app.ads4;

public final class ErrorConsumer implements java.util.function.Consumer<Object> {

    public final ApiResponseHandler callback;

    public ErrorConsumer(ApiResponseHandler callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object throwable) {
        callback.handleFailure(null, (Throwable) throwable);
    }
}

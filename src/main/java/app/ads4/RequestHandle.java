/*
 * Wraps a Future so a caller can cancel the request, interrupting its thread if it is already
 * running.
 */
package app.ads4;

/**
 * 取消请求
 *
 */
public final class RequestHandle {

    public java.util.concurrent.Future<?> request;

    public RequestHandle(java.util.concurrent.Future<?> request) {
        this.request = request;
    }

    /**
     * 取消请求
     */
    public final void cancel(){
        request.cancel(true);
    }
}

package app.ads4;

/**
 * 取消请求
 *
 */
public final class RequestHandle {

    public hm.b_2 request;

    public RequestHandle(hm.b_2 request) {
        this.request = request;
    }

    /**
     * 取消请求
     */
    public final void cancel(){
        // Throws NullPointerException if request is null. The field is public and can be
        // reassigned.
        request.c();
    }
}

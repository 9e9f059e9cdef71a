/*
 * Routes an HTTP response to the ApiResponseHandler: on status 200 the body, which must be a
 * String, goes to handleResponse, and on any other status the whole response goes to handleFailure
 * with null.
 */
package app.ads4;

public final class ResultHandler implements java.util.function.Consumer<Object> {

    public final ApiResponseHandler handler;

    public ResultHandler(ApiResponseHandler apiResponseHandler) {
        this.handler = apiResponseHandler;
    }

    @Override
    public final void accept(Object response) {
        if (((HttpClient.HttpResponse) response).code == 200) {
            handler.handleResponse((String) ((HttpClient.HttpResponse) response).body);
        } else {
            handler.handleFailure((HttpClient.HttpResponse) response, null);
        }
    }
}

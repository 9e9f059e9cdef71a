package app.ads4;

public final class TextResultHandler implements km.c_2 {

    public final ApiResponseHandler handler;

    public TextResultHandler(ApiResponseHandler apiResponseHandler) {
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

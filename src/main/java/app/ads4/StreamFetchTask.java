/*
 * Opens a request to url and emits the raw response as a Single, with its body still an
 * InputStream for the subscriber to read. It sends Accept and gzip encoding, plus an
 * ASCII-sanitized User-Agent when the app context provides one, and no request body.
 */
package app.ads4;

import android.content.Context;
import fenreria.core.AdsInitializer;

import java.io.InputStream;
import java.util.HashMap;

public final class StreamFetchTask implements io.reactivex.SingleOnSubscribe<HttpClient.HttpResponse<InputStream>> {
    public final String url;

    public StreamFetchTask(String urls) {
        this.url = urls;
    }

    @Override
    public final void subscribe(final io.reactivex.SingleEmitter<HttpClient.HttpResponse<InputStream>> emitter) {
        final String uri = this.url;
        final HashMap<String, String> rqHeaders = new HashMap<>();
        rqHeaders.put("Accept", "*/*");
        rqHeaders.put("Accept-Encoding", "gzip");
        int flag = AdsInitializer.initFlag;
        final Context context = AdsInitializer.InstanceHolder.INSTANCE.getAppContext();
        if (context != null) {
            final String userAgent = UserAgentProvider.getUserAgent(context);
            if (userAgent != null) {
                rqHeaders.put("User-Agent", AsciiUtil.sanitizeAscii(userAgent));
            }

        }


        HttpClient.HttpRequestParams requestParams = new HttpClient.HttpRequestParams();
        requestParams.method = 1;
        // Both timeouts are fixed here and are not taken from the caller.
        requestParams.socketTimeout = 10000;
        requestParams.connTimeout = 601000;
        requestParams.url = uri;
        requestParams.requestBody = null;
        requestParams.requestHeaders = rqHeaders;
        requestParams.contentType = null;

        synchronized (HttpClient.class) {
            requestParams.requestId = HttpClient.requestCounter++;
        }

        final HttpClient client = new HttpClient();
        client.requestParams = requestParams;

        io.reactivex.SingleEmitter<HttpClient.HttpResponse<InputStream>> defaultEmitter = emitter;
        // Disposing the Single calls client.cancel on the request still in flight.
        defaultEmitter.setCancellable(new io.reactivex.functions.Cancellable() {
            @Override
            public void cancel() {
                client.cancel();
            }
        });
        try {
            HttpClient.HttpResponse<InputStream> response = client.fetchStream();
            // A response produced after disposal is dropped without being passed on.
            if (!defaultEmitter.isDisposed()) {
                defaultEmitter.onSuccess(response);
            }
        } catch (Exception e) {
            if (!defaultEmitter.isDisposed()) {
                defaultEmitter.onError(e);
            } else {
                // An error after disposal has no subscriber, so it is only printed.
                e.printStackTrace();
            }
        }
    }
}

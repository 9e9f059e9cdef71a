/*
 * Sends the body string to url as a single blocking request with gzip-accepting headers and, when
 * the app context is available, a sanitized User-Agent, then emits the response to a Single or
 * reports the failure as an error. A RequestCanceller is registered before the call so disposing
 * the Single cancels the in-flight client.
 */
package app.ads4;

import android.content.Context;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Cancellable;
import fenreria.core.AdsInitializer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;

public final class PostRequestSource implements SingleOnSubscribe<HttpClient.HttpResponse<String>> {

    public final String body;
    public final String url;

    public PostRequestSource(String url, String body) {
        this.url = url;
        this.body = body;
    }

    @Override
    public final void subscribe(SingleEmitter<HttpClient.HttpResponse<String>> emitter) {
        String path = url;
        // headers
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "*/*");
        headers.put("Accept-Encoding", "gzip");

        // body
        InputStream bodyStream = null;
        // getBytes uses the platform default charset; a null body throws here, before any request
        // is built.
        byte[] bytes = body.getBytes();
        if (bytes != null) {
            bodyStream = new ByteArrayInputStream(bytes);
        }

        Context context = AdsInitializer.Holder.INSTANCE.getAppContext();
        if (context != null) {
            String userAgent = UserAgentProvider.getUserAgent(context);
            if (userAgent != null) {
                headers.put("User-Agent", AsciiUtil.sanitizeAscii(userAgent));
            }
        }

        // build
        HttpClient.Request request = new HttpClient.Request();
        request.method = 1;
        request.connectTimeout = 10000;
        request.readTimeout = 20000;
        request.url = path;
        request.params = null;
        request.headers = headers;
        request.body = bodyStream;
        synchronized (HttpClient.class) {
            // Uses the same locked counter as OfflineResourceFetcher, so ids stay distinct across
            // both request kinds.
            request.id = HttpClient.requestCounter++;
        }
        final HttpClient client = new HttpClient();
        client.request = request;
        final Cancellable cancellable = new RequestCanceller(client);

        // Registered before executeAs blocks, so a disposal during the call reaches client.cancel.
        emitter.setCancellable(cancellable);

        try {
            HttpClient.HttpResponse<String> responseHandle = client.executeAs();
            if (!emitter.isDisposed()) {
                emitter.onSuccess(responseHandle);
            }
        } catch (Exception e) {
            // After disposal the error is printed instead of emitted, keeping it off the disposed
            // Single.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            } else {
                e.printStackTrace();
            }
        }
    }
}

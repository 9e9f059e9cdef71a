/*
 * Sends a request to url with params form-encoded as the body and emits the response text as a
 * Single. Headers carry Accept and gzip encoding, plus an ASCII-sanitized User-Agent when an app
 * context is available. Disposing the subscription cancels the in-flight HttpClient. A result or
 * error that arrives after disposal is not delivered; an error is printed instead.
 */
package app.ads4;

import android.content.Context;
import fenreria.core.AdsInitializer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ParamHttpFetcher implements io.reactivex.SingleOnSubscribe<HttpClient.HttpResponse<String>> {
    public final String url;
    public final Map params;

    public ParamHttpFetcher(String url, Map params) {
        this.url = url;
        this.params = params;
    }


    @Override
    public final void subscribe(final io.reactivex.SingleEmitter<HttpClient.HttpResponse<String>> emitter) throws UnsupportedEncodingException {
        String uri = this.url;
        final HashMap<String, String> rqHeaders = new HashMap<String, String>();
        rqHeaders.put("Accept", "*/*");
        rqHeaders.put("Accept-Encoding", "gzip");
        Map params = this.params;
        String body = null;
        // A null map leaves body null, while an empty map yields an empty string.
        if (params != null) {
            // Keys and values are flattened into alternating slots. For example, two params fill
            // four slots: key0, value0, key1, value1.
            final int length = params.size() * 2;
            final String[] paramsArr = new String[length];
            int pos = 0;

            for (Map.Entry param : (Set<Map.Entry>) this.params.entrySet()) {
                paramsArr[pos] = (String) param.getKey();
                paramsArr[pos + 1] = (String) param.getValue();
                pos += 2;
            }
            final  StringBuilder sb = new StringBuilder(1024);
            // Builds k1=v1&k2=v2 with each part URL-encoded as UTF-8, so name=a b becomes
            // name=a+b. A null value is sent as an empty string.
            for(int k = 0; k < length; k += 2) {
                if (k != 0) {
                    sb.append("&");
                }
                sb.append(URLEncoder.encode(paramsArr[k], "UTF-8"));
                sb.append("=");
                String value = paramsArr[k + 1];
                sb.append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
            }

            body = sb.toString();
        }
        int flag = AdsInitializer.initFlag;
        final Context context = AdsInitializer.InstanceHolder.INSTANCE.getAppContext();
        if (context != null) {
            final String userAgent = UserAgentProvider.getUserAgent(context);
            // Without a context or user agent, the request goes out with no User-Agent header.
            if (userAgent != null) {
                rqHeaders.put("User-Agent", AsciiUtil.sanitizeAscii(userAgent));
            }
        }

        HttpClient.HttpRequestParams requestParams = new HttpClient.HttpRequestParams();
        requestParams.method = 1;
        requestParams.socketTimeout = 20000;
        requestParams.connTimeout = 10000;
        requestParams.url = uri;
        requestParams.requestBody = body;
        requestParams.requestHeaders = rqHeaders;
        requestParams.contentType = null;

        synchronized (HttpClient.class) {
            requestParams.requestId = HttpClient.requestCounter++;
        }

        final HttpClient client = new HttpClient();
        client.requestParams = requestParams;

        io.reactivex.SingleEmitter<HttpClient.HttpResponse<String>> defaultEmitter = emitter;
        // The cancel hook is registered before the blocking call, so a dispose during the download
        // reaches the client.
        defaultEmitter.setCancellable(new io.reactivex.functions.Cancellable() {
            @Override
            public void cancel() {
                client.cancel();
            }
        });
        try {
            HttpClient.HttpResponse<String> response = client.fetchString();
            // Checking isDisposed keeps the emitter from signalling a subscriber that has already
            // gone away.
            if (!defaultEmitter.isDisposed()) {
                defaultEmitter.onSuccess(response);
            }
        } catch (Exception e) {
            if (!defaultEmitter.isDisposed()) {
                defaultEmitter.onError(e);
            } else {
                // An error after disposal has no subscriber to receive it, so it is only printed.
                e.printStackTrace();
            }
        }

    }


}

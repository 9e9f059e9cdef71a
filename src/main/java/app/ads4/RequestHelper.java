/*
 * Sends ad-API HTTP requests on a shared thread pool and delivers each outcome on the main thread.
 * requestUrl posts a raw string body; requestWithParams adds an MD5 sign to a form map and
 * forwards to requestForm, which URL-encodes the map as the body. All three go through run, which
 * wraps success and failure in handler consumers and returns a handle on the task. Every request
 * uses the same headers, with a 10 s connect and 20 s read timeout.
 */
package app.ads4;

import java.util.Map;
import java.util.Objects;

public final class RequestHelper {

  /** Runs the requests (the SDK's RxJava dispatcher, here a plain pool). */
  public static final java.util.concurrent.ExecutorService dispatcher = java.util.concurrent.Executors.newCachedThreadPool();

  public static <T> RequestHandle requestUrl(String url, String postBody, Typed<T> type,
      Callback2<T> requestCallback) {
    ApiResponseHandler<T> handler = new ApiResponseHandler<>(type, requestCallback);
    HttpClient.Request request = new HttpClient.Request();
    request.method = 1;
    request.connectTimeout = 10000;
    request.readTimeout = 20000;
    request.url = url;
    request.headers = defaultHeaders();
    // postBody must not be null. It is encoded with the platform default charset.
    request.bodyStream = new java.io.ByteArrayInputStream(postBody.getBytes());
    HttpClient client = new HttpClient();
    client.request = request;
    return run(client, new ResultHandler(handler), new ErrorConsumer(handler));
  }

  public static <T> RequestHandle requestWithParams(final String url, Map<String, String> params,
      String signKey, Typed<T> type, Callback2<T> requestCallback) {
    ApiResponseHandler<T> handler = new ApiResponseHandler<>(type, requestCallback);
    // The signature covers a copy of the params with the app secret added; the secret itself is
    // not sent.
    Map<String, String> signed = new java.util.TreeMap<>(params);
    // The TreeMap orders keys, so the digest input is key-sorted; for example {b=2, a=1} with
    // secret s is hashed as "a=1&appSecret=s&b=2".
    signed.put("appSecret", signKey);
    // A separate copy is sent, so the caller's map is left as it was and the secret never reaches
    // the body.
    Map<String, String> sent = new java.util.HashMap<>(params);
    sent.put("sign", md5(signed));
    return requestForm(url, sent, type, requestCallback);
  }

  public static <T> RequestHandle requestForm(String url, Map<String, String> params,
      Typed<T> type, Callback2<T> requestCallback) {
    ApiResponseHandler<T> handler = new ApiResponseHandler<>(type, requestCallback);
    // Params go into the request body unsigned, unlike requestWithParams.
    HttpClient.HttpRequestParams requestParams = new HttpClient.HttpRequestParams();
    requestParams.method = 1;
    requestParams.socketTimeout = 20000;
    requestParams.connTimeout = 10000;
    requestParams.url = url;
    requestParams.requestBody = formBody(params);
    requestParams.requestHeaders = defaultHeaders();
    HttpClient client = new HttpClient();
    client.requestParams = requestParams;
    return run(client, new TextResultHandler(handler), new ErrorConsumer(handler));
  }

  /** Sends on the dispatcher and hands the answer or the failure to the consumers on the main thread. */
  static RequestHandle run(HttpClient client, java.util.function.Consumer<Object> onSuccess,
      java.util.function.Consumer<Object> onError) {
    android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
    // A one-slot array lets the task see its own Future; the slot is filled only after submit
    // returns, so the posted callback may find it still null and then delivers regardless.
    java.util.concurrent.Future<?>[] self = new java.util.concurrent.Future<?>[1];
    self[0] = dispatcher.submit(() -> {
      Object outcome;
      boolean ok;
      try {
        outcome = client.execute();
        ok = true;
      } catch (Throwable e) {
        outcome = e;
        ok = false;
      }
      final Object result = outcome;
      final boolean success = ok;
      main.post(() -> {
        // If the Future was cancelled before this callback runs on the main thread, neither
        // consumer is called.
        if (self[0] != null && self[0].isCancelled()) {
          return;
        }
        if (success) {
          onSuccess.accept(result);
        } else {
          onError.accept(result);
        }
      });
    });
    return new RequestHandle(self[0]);
  }

  static Map<String, String> defaultHeaders() {
    Map<String, String> headers = new java.util.HashMap<>();
    headers.put("Accept", "*/*");
    headers.put("Accept-Encoding", "gzip");
    return headers;
  }

  static String formBody(Map<String, String> params) {
    StringBuilder sb = new StringBuilder();
    try {
      for (Map.Entry<String, String> e : params.entrySet()) {
        // The '&' goes before every pair but the first, and a null value is sent as an empty
        // string; {a=1, b=null} gives "a=1&b=", in the map's iteration order.
        if (sb.length() > 0) {
          sb.append('&');
        }
        sb.append(java.net.URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
            .append(java.net.URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
      }
    } catch (java.io.UnsupportedEncodingException e) {
      // Every Java platform must support UTF-8, so this path is not expected to run.
      throw new IllegalStateException(e);
    }
    return sb.toString();
  }

  /** Lowercase hex MD5 of the sorted key=value pairs joined by '&'. */
  static String md5(Map<String, String> sorted) {
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, String> e : sorted.entrySet()) {
      if (sb.length() > 0) {
        sb.append('&');
      }
      // Pairs are joined without URL encoding, so a null value appears as the text "null".
      sb.append(e.getKey()).append('=').append(e.getValue());
    }
    try {
      byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
      StringBuilder hex = new StringBuilder();
      for (byte b : digest) {
        // Each byte becomes two lowercase hex digits, high nibble first; masking before the shift
        // avoids sign extension, so byte -1 gives "ff".
        hex.append(Character.forDigit((b & 0xF0) >> 4, 16)).append(Character.forDigit(b & 0x0F, 16));
      }
      return hex.toString();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

}

package app.ads4;

import java.io.InputStream;

/**
 * An HTML fetch's response, held open for the caller; close() releases its body stream.
 */
public final class FetchResult {
    public final HttpClient.HttpResponse<InputStream> response;

    public FetchResult(HttpClient.HttpResponse<InputStream> response) {
        this.response = response;
    }

    public void close() {
        response.close();
    }
}

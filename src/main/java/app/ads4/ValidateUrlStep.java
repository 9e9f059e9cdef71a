package app.ads4;

import java.io.IOException;

/**
 * Passes on a fetched resource {url, localPath} only when it has a local file; a resource that
 * could be neither read from the cache nor downloaded fails the page's offline run, whose error
 * handler (OfflineHtmlCallback) still reports success when the html itself is cached.
 */
public final class ValidateUrlStep implements io.reactivex.functions.Function<Object, Object> {
    public final ResourceLoader loader;
    public final String html;

    public ValidateUrlStep(ResourceLoader loader, String html) {
        this.loader = loader;
        this.html = html;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        String[] resource = (String[]) o;
        if (resource[1] == null) {
            throw new IOException("offline html " + UrlUtils.stripQuery(html) + ": resource not cached: " + resource[0]);
        }
        return resource;
    }
}

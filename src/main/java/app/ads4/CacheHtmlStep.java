package app.ads4;

/**
 * Records a cached resource {url, localPath} in the page's offline config, which
 * OfflineHtmlDoneTask saves once every resource is through.
 */
public final class CacheHtmlStep implements io.reactivex.functions.Function<Object, Object> {
    public final ResourceLoader loader;

    public CacheHtmlStep(ResourceLoader loader) {
        this.loader = loader;
    }

    @Override
    public final Object apply(Object o) {
        String[] resource = (String[]) o;
        loader.cacheEntry.updateResource(resource[0], resource[1], System.currentTimeMillis());
        return resource;
    }
}

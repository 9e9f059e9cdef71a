/*
 * Turns an HTTP response into the next download step. A successful body stream is paired with
 * tmpFilePath in a StreamToFile and chained with an AssetSaver for url in cache. Otherwise the
 * returned object wraps a Throwable with an empty message.
 */
package app.ads4;

import java.io.InputStream;

public final class ResourceDownloadMapper implements km.d_2 {

    public final String tmpFilePath;
    public final AssetCache cache;
    public final String url;

    @Override
    public final Object apply(Object response) {

        fm.s single;

        // Only status 200 counts as success, so any other 2xx code also takes the Throwable
        // branch.
        if (((HttpClient.HttpResponse) response).code == 200) {
            InputStream inputStream = ((InputStream) ((HttpClient.HttpResponse) response).body);

            String str = tmpFilePath;

            fm.s single2 = fm.s.d(new StreamToFile(str, inputStream));

            AssetSaver saver = new AssetSaver(cache, url, 0);

            single = new tm.g_2<>(single2, saver).f(an.a_2.c);

        } else {
            Throwable th = new Throwable("");
            mm.a_2.g_2 errorSupplier = new mm.a_2.g_2<>(th);
            single = new tm.d_2<>(errorSupplier);
        }

        return single;
    }

    public ResourceDownloadMapper(String tmpFilePath, AssetCache cache, String url) {
        this.tmpFilePath = tmpFilePath;
        this.cache = cache;
        this.url = url;
    }
}

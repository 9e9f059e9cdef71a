/* Stand-in for the Fenreria ad SDK's video fetch package (com.fenreria.sdk 0.20.1; this piece is not in
 * the tree): VideoFetcher, the requests of one ad format (app.rewarded.FetcherFactory for rewarded video). */
package ads.video;

public interface VideoFetcher {
    FetchHandle preload(String wid, PreloadListener listener);

    FetchHandle fetch(String wid, VideoFetchListener listener);

    FetchHandle fetchVideo(String wid, VideoFetchListener listener);
}

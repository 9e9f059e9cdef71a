/* Stand-in for the Fenreria ad SDK's video fetch package (com.fenreria.sdk 0.20.1; this piece is not in
 * the tree): PreloadListener, the listener handed to a preload (a PreloadResultListener hears its end). */
package ads.video;

public interface PreloadListener {
}

/* Stand-in for the Fenreria ad SDK's video fetch package (com.fenreria.sdk 0.20.1; this piece is not in
 * the tree): FetchHandle, a request in flight that can be cancelled. */
package ads.video;

public interface FetchHandle {
    void cancel();
}

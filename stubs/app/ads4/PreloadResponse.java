/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree):
 * PreloadResponse, the answer of the video preload request (nothing reads its fields). */
package app.ads4;

public final class PreloadResponse {
}

/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree): Ad, the
 * type every SDK ad (e.g. interactive.InteractiveAdView) is handed to its listener as. */
package fenreria.core;

public interface Ad {
}

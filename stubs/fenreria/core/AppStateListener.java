/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree):
 * AppStateListener, told by ActivityTracker when the app comes to the foreground or leaves it. */
package fenreria.core;

public interface AppStateListener {

    void onAppStart();

    void onAppStop();
}

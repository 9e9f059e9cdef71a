/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree):
 * ControllerStateListener retries the config load when the app comes back to the foreground and no
 * config has loaded yet. */
package fenreria.core;

public final class ControllerStateListener implements AppStateListener {
    public final AdController controller;

    public ControllerStateListener(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void onAppStart() {
        AdsInitializer.Holder.INSTANCE.scheduleDeferredLoad();
    }

    @Override
    public void onAppStop() {
    }
}

/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree):
 * ControllerObserver receives the end of the device-id job (ContextJob) on the main thread, marks the
 * controller initialized and starts the config load. */
package fenreria.core;

import java.util.function.Consumer;

public final class ControllerObserver implements Consumer<Boolean> {
    public final AdController controller;

    public ControllerObserver(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void accept(Boolean done) {
        controller.initialized = true;
        controller.loader.load();
    }
}

/*
 * Runs one of three actions on its target, chosen by taskType, so the action can be posted to a
 * view's message queue.
 */
package ads.nativevideo;

import java.util.Map;

public final class DispatchTask implements Runnable {
    @Override
    public final void run() {
        switch (this.taskType) {
            // Renders the loader's ad view once a response exists; setting rendered first means
            // repeated posts render only once.
            case 0: {
                NativeAdLoader2 loader = (NativeAdLoader2) this.target;
                if (loader.hasResponse() && !loader.rendered) {
                    loader.rendered = true;
                    loader.adView.render(loader);
                }
                return;
            }
            case 1: {
                ob.x_2 owner = (ob.x_2) this.target;
                Map<String, String> values = ob.x_2.O;
                owner.l();
                return;
            }
            // Any type other than 0 or 1 passes the target to pl.a_2.a.
            default:
                pl.a_2.a((pl.a_2) this.target);
                return;
        }
    }

    public DispatchTask(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    public final Object target;
    public final int taskType;
}

/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree):
 * FeedModel, the handle of an image load started by the image request's load(); dispose() stops it and
 * keeps its result from being delivered. */
package app.ads4;

import java.util.concurrent.Future;

public final class FeedModel {

    public final Future<?> task;

    public FeedModel(Future<?> task) {
        this.task = task;
    }

    public void dispose() {
        task.cancel(true);
    }

    public boolean isDisposed() {
        return task.isCancelled();
    }
}

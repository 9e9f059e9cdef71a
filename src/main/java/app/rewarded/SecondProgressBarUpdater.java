/*
 * Makes field o of the wrapper's a visible and sets its progress to elapsed over total, scaled to
 * 0..10000.
 */
package app.rewarded;

import android.view.View;

public final class SecondProgressBarUpdater implements Runnable {
    public final com.fenreria.sdk.rewardedvideo.d_2 wrapper;
    public final long elapsed;
    public final long total;

    @Override
    public final void run() {
        // Example: elapsed 500 of total 1000 gives 5000. The multiply is done in long, and total 0
        // throws ArithmeticException.
        wrapper.a.o.setVisibility(View.VISIBLE);
        // progress is scaled to 0..10000
        wrapper.a.o.setProgress((int) (elapsed * 10000 / total));
    }

    public SecondProgressBarUpdater(com.fenreria.sdk.rewardedvideo.d_2 wrapper, long elapsed, long total) {
        this.wrapper = wrapper;
        this.elapsed = elapsed;
        this.total = total;
    }
}

/*
 * Makes field n of the wrapper's a visible and sets its progress to elapsed over total, scaled to
 * 0..10000.
 */
package app.rewarded;

import android.view.View;

public final class ProgressBarUpdater implements Runnable {
    public final com.fenreria.sdk.rewardedvideo.a_2 wrapper;
    public final long elapsed;
    public final long total;

    @Override
    public final void run() {
        com.fenreria.sdk.rewardedvideo.a_2 wrapper = this.wrapper;
        long elapsed = this.elapsed;
        long total = this.total;
        // Example: elapsed 3000 of total 15000 gives 3000*10000/15000 = 2000. The multiply is done
        // in long, so it does not overflow int first. Total 0 throws ArithmeticException.
        wrapper.a.n.setVisibility(View.VISIBLE);
        // progress is scaled to 0..10000
        wrapper.a.n.setProgress((int) (elapsed * 10000 / total));
    }

    public ProgressBarUpdater(com.fenreria.sdk.rewardedvideo.a_2 wrapper, long elapsed, long total) {
        this.wrapper = wrapper;
        this.elapsed = elapsed;
        this.total = total;
    }
}

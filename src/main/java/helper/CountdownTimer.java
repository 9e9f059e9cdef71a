package helper;

import android.os.Handler;
import android.os.Looper;

/**
 * The countdown of an in-house ad screen. It runs only between resume() and pause() (the screen
 * calls them from its own onResume/onPause, so the first resume starts it), ticks once a second
 * with the seconds left, and calls onComplete once when no time is left. clicked records that the
 * user clicked the ad.
 */
public final class CountdownTimer {
    public interface CountdownListener {
        void onTick(long secondsLeft);

        void onComplete();
    }

    public final CountdownListener listener;
    public long remainingMillis;
    public boolean clicked;
    public boolean finished;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (remainingMillis <= 0) {
                finished = true;
                listener.onComplete();
                return;
            }
            listener.onTick((remainingMillis + 999) / 1000);
            remainingMillis -= 1000;
            handler.postDelayed(this, 1000);
        }
    };

    public CountdownTimer(long millis, CountdownListener listener) {
        this.remainingMillis = millis;
        this.listener = listener;
    }

    public void pause() {
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (!finished) {
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }
}

/*
 * Advances the owner's frame sequence by one frame, then reschedules itself on the owner's
 * scheduler after that frame's duration while the owner is visible, running and not paused. When
 * callbacks are registered and the last frame is reached, it posts the finished loop count to the
 * owner's handler at the next frame time. It ends by queuing a -1 message if the owner is visible
 * and none is pending. A negative delay stops the animation instead.
 */
package app.ads4;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import gif.SyncedFrames;

public final class AnimationTick extends SafeRunnable {
    @Override
    public final void doWork() {
        SyncedFrames frames = owner.frames;
        Bitmap bitmap = owner.bitmap;
        long delay;
        synchronized (frames) {
            ((FrameSequence) frames.sequence).setBitmap(bitmap);
            FrameSequence seq = (FrameSequence) frames.sequence;
            // Wraps to frame 0 after the last: with count 4, index 3 becomes 0; count must be
            // non-zero here.
            seq.index = (seq.index + 1) % seq.count;
            seq.played++;
            // An index outside the frame list yields -1, which takes the stop branch below.
            delay = seq.index >= 0 && seq.index < seq.count
                    ? seq.frames.get(seq.index).duration
                    : -1;
        }

        int loop = 0;
        if (delay >= 0) {
            owner.nextFrameTime = SystemClock.uptimeMillis() + delay;

            if (owner.isVisible() && owner.running && !owner.paused) {
                // Removing the pending copy before scheduling avoids queuing this tick twice.
                owner.scheduler.remove(this);
                owner.future = owner.scheduler.schedule(this, delay, TimeUnit.MILLISECONDS);
            }

            if (!owner.callbacks.isEmpty()) {
                int lastIndex;
                synchronized (owner.frames) {
                    lastIndex = ((FrameSequence) owner.frames.sequence).index;
                }

                // The last frame was reached: report the finished loop.
                if (lastIndex == owner.frames.size() - 1) {
                    Handler handler = owner.handler;
                    synchronized (owner.frames) {
                        FrameSequence seq = (FrameSequence) owner.frames.sequence;
                        if (seq.count > 0) {
                            // Completed loops so far, e.g. played 8 over count 4 gives 2.
                            loop = seq.played / seq.count;
                        }
                    }
                    if (loop != 0) {
                        int limit;
                        synchronized (owner.frames) {
                            limit = ((FrameSequence) owner.frames.sequence).limit;
                        }
                        // Once the limit is reached the reported count is one lower: limit 2 and
                        // loop 2 send 1.
                        if (loop >= limit) {
                            loop--;
                        }
                    }
                    handler.sendEmptyMessageAtTime(loop, owner.nextFrameTime);
                }
            }
        } else {
            // Long.MIN_VALUE marks that no frame is due.
            owner.nextFrameTime = Long.MIN_VALUE;
            owner.running = false;
        }

        // The hasMessages(-1) check avoids stacking -1 messages; time 0 makes the message due at
        // once.
        if (owner.isVisible() && !owner.handler.hasMessages(-1)) {
            owner.handler.sendEmptyMessageAtTime(-1, 0L);
        }
    }

    public AnimationTick(AdDrawable target) {
        super(target);
    }
}

/*
 * Rewinds the owner's playback to frame zero and loop zero under the state holder's lock, then
 * calls start once the lock is released.
 */
package app.ads4;

import util.StateHolder;

/**
 * 重置播放状态后重新开始播放
 *
 */
public final class ResetAndRestartTask extends SafeRunnable {
    public final AdDrawable owner;

    public ResetAndRestartTask(AdDrawable owner, AdDrawable drawable) {
        super(drawable);
        this.owner = owner;
    }

    @Override
    public final void doWork() {
        StateHolder holder = this.owner.stateHolder;
        synchronized (holder) {
            PlaybackState state = (PlaybackState) holder.value;
            state.frameIndex = state.loopCount = 0;
        }

        this.owner.start();
    }
}

/*
 * Turns a finished full-screen show into a reward event on the owning presenter's listener, and
 * does nothing while that listener is null.
 */
package ads.bridge;

import ads.callback.ShowResultCallback;

public final class AdShowCompletion implements ShowResultCallback {

    public final RewardedAdPresenter owner;

    public AdShowCompletion(RewardedAdPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onDone() {
        if (owner.listener != null) {
            owner.listener.onUserEarnedReward();
        }
    }
}

/*
 * Single-target runnable whose type picks one deferred callback. Type 0 notifies a statement
 * holder's loader. Type 1 posts a MultiTaskCallback of kind 4 onto the load task's executor. Type
 * 2 reports load success to the rewarded adapters while holding the router's lock. Any other type
 * refreshes a NativeMediaView.
 */
package app.task;

import ads.adapter.IronSourceRewardedAdapter;
import loading.LoadTask;
import mediation.RewardedRouter;
import ads.media.NativeMediaView;

public final class CallbackRunnable implements Runnable {

    public final int type;

    public final Object target;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((StatementHolder) this.target).loader.onQuery();
                return;
            case 1:
                LoadTask loadTask = (LoadTask) this.target;
                // Posting defers the follow-up to the executor instead of running it on this
                // thread.
                loadTask.executor.post(new app.callbacks.MultiTaskCallback(loadTask, 4));
                return;
            case 2:
                RewardedRouter router = (RewardedRouter) this.target;
                RewardedRouter routerInstance = RewardedRouter.instance;
                synchronized (router) {
                    for (int i = 0; i < router.adapters.size(); i++) {
                        IronSourceRewardedAdapter ironSourceRewardedAdapter = router.adapters.get(i);
                        // Null and cancelled adapters are skipped; for each other adapter,
                        // adCallback is replaced by what its loader's onSuccess returns.
                        if (ironSourceRewardedAdapter != null && !ironSourceRewardedAdapter.cancelled) {
                            ironSourceRewardedAdapter.adCallback = ironSourceRewardedAdapter.loader.onSuccess(ironSourceRewardedAdapter);
                        }
                    }
                }
                return;
            default:
                NativeMediaView.update((NativeMediaView) this.target);
                return;
        }
    }

    public CallbackRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}

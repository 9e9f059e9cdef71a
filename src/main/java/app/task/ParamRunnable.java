/*
 * Three-argument runnable dispatched by type. Type 0 runs the storage task's query and then calls
 * the owner loader's onQuery. Any other type forwards all three arguments to the static
 * com.applovin.exoplayer2.h.q.a_2.c.
 */
package app.task;

import java.util.ArrayList;

public final class ParamRunnable implements Runnable {

    public final int type;

    public final Object first;

    public final Object second;

    public final Object third;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                RequestHolder owner = (RequestHolder) this.first;
                storage.Worker task = (storage.Worker) this.second;
                ResultHolder result = (ResultHolder) this.third;
                WatchAdsBaseBinding.Loader loader = owner.loader;
                // The query runs first, so onQuery is reached only after query() returns.
                task.query();
                ArrayList items = result.items;
                loader.onQuery();
                return;
            default:
                com.applovin.exoplayer2.h.q.a_2 dispatcher = (com.applovin.exoplayer2.h.q.a_2) this.first;
                com.applovin.exoplayer2.h.q media = (com.applovin.exoplayer2.h.q) this.second;
                com.applovin.exoplayer2.h.m_2 error = (com.applovin.exoplayer2.h.m_2) this.third;
                com.applovin.exoplayer2.h.q.a_2.c(dispatcher, media, error);
                return;
        }
    }

    public ParamRunnable(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

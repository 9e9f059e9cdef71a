/*
 * Maps each redirected URL string to an Observable fed by an OfflineResourceFetcher built from
 * this mapper and that URL, subscribed on a scheduler over the app dispatcher.
 */
package app.ads4;

import app.util3.AppUtils;

public final class ResultMapper implements io.reactivex.functions.Function {
    public final ResourceLoader owner;

    public ResultMapper(ResourceLoader owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object raw) {
        String redirectedUrl = (String) raw;
        return io.reactivex.Observable
                .create(new OfflineResourceFetcher(this, redirectedUrl))
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(AppUtils.getDispatcher()));
    }
}

/*
 * Observable source that records a resource's cache path against its URL, stamped with the current
 * time, then emits the same array once and completes.
 */
package app.ads4;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class EventReportTask implements ObservableOnSubscribe<String[]> {
    public final CacheHtmlStep owner;
    public final String[] values;

    public EventReportTask(CacheHtmlStep owner, String[] values) {
        this.owner = owner;
        this.values = values;
    }

    @Override
    public final void subscribe(ObservableEmitter<String[]> emitter) {
        // values holds the URL at index 0 and the cache path at index 1. A null path skips the
        // cache update, but the array is still emitted so downstream receives it.
        final String resUrl = values[0];
        final String cachePath = values[1];
        if (cachePath != null) {
            owner.loader.cacheEntry.updateResource(resUrl, cachePath, System.currentTimeMillis());
        }
        emitter.onNext(values);
        emitter.onComplete();
    }
}

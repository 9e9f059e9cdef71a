package tasks;

import java.util.List;

import ads.fetch.AdListFetcher;
import ads.request.AppResult;

/**
 * Posted by AdListFetcher on its handler's thread: hands the fetched ad list to the request's
 * callback. (kind is the decompiled dispatcher's case number; only 2, the list, is posted.)
 */
public final class ListReadyTask implements Runnable {
    public final AdListFetcher fetcher;
    public final List<AppResult> ads;
    public final int kind;

    public ListReadyTask(AdListFetcher fetcher, List<AppResult> ads, int kind) {
        this.fetcher = fetcher;
        this.ads = ads;
        this.kind = kind;
    }

    @Override
    public void run() {
        fetcher.callback.onSuccess(ads);
    }
}

/*
 * Keeps the offline HTML cache of campaign configs current in the background. A lifecycle tracker
 * counts started activities; when the last one stops and more than two hours have passed since the
 * last pass, updateCampaigns runs. It orders configs by their HTML files using
 * CacheUtils.ModifiedComparator and drops valid entries that were updated within the last hour or
 * whose cache has not expired. It then downloads the rest one at a time through downloadNext,
 * whose callbacks chain the next download and finally clear the updating flag.
 */
package app.ads4;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Background campaign cache refresher.
 */
public final class CampaignRefresher
{
    /**
     * Set when a pass starts and cleared only after downloadNext runs out of entries, so a second
     * pass is refused while downloads are still in flight.
     */
    public boolean updating = false;
    /**
     * Milliseconds since the epoch of the last triggered pass; with 0 the first stop always
     * qualifies.
     */
    public long lastUpdateTime = 0;
    public ActivityLifecycleTracker lifecycleCallbacks =
            new ActivityLifecycleTracker();
    public Context context;
    public OfflineManager cacheManager;
    public OfflineConfigStore campaignStore;

    /**
     * startedCount is started minus stopped activities.
     */
    private final class ActivityLifecycleTracker
        implements Application.ActivityLifecycleCallbacks
    {
        private int startedCount = 0;

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle)
        {
        }

        @Override
        public final void onActivityStarted(Activity activity)
        {
            ++startedCount;
        }

        @Override
        public final void onActivityResumed(Activity activity)
        {
        }

        @Override
        public final void onActivityPaused(Activity activity)
        {
        }

        @Override
        public final void onActivityStopped(Activity activity)
        {
            // Continues only when the count drops to zero or below, i.e. the last started activity
            // has stopped.
            if (--startedCount > 0) return;

            // 2 * 3600000 ms is two hours. lastUpdateTime is set before updateCampaigns runs, so a
            // pass refused for lack of network still waits another two hours.
            if ((System.currentTimeMillis() - lastUpdateTime) > (2 * 3600000))
            {
                lastUpdateTime = System.currentTimeMillis();
                updateCampaigns();
            }
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle)
        {
        }

        @Override
        public final void onActivityDestroyed(Activity activity)
        {
        }
    }

    /**
     * synchronized guards only this method's checks; the updating flag is what blocks overlapping
     * passes across the asynchronous downloads.
     */
    private synchronized void updateCampaigns()
    {
        if (updating)
        {
            Log.e("y2", "already updating.");
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(context))
        {
            Log.e("y2", "network not avaliable.");
            return;
        }

        updating = true;

        long now = System.currentTimeMillis();

        if (lastUpdateTime == 0) lastUpdateTime = now;

        Collection<OfflineConfig> configs =
                campaignStore.getAllConfigs();

        LinkedList<File> files = new LinkedList<File>();

        // Maps each HTML file path to its config's HTML URL so the sorted files can be turned back
        // into configs; configs without an HTML path are left out.
        HashMap<String, String> pathToUrl = new HashMap<>();

        for (OfflineConfig config : configs)
        {
            String htmlPath = null;

            if (config.getHtml() != null)
                htmlPath = config.getHtml().getPath();

            if (htmlPath != null)
            {
                files.add(new File(htmlPath));
                pathToUrl.put(htmlPath,config.getHtmlUrl());
            }
        }

        // The ModifiedComparator order of the files becomes the download order.
        Collections.sort(files, new CacheUtils.ModifiedComparator());

        ArrayList<OfflineConfig> sorted =
                new ArrayList<OfflineConfig>();

        Iterator<File> iter = files.iterator();

        while (iter.hasNext())
        {
            File file = iter.next();

            // The lookup uses the absolute path, so only entries whose stored path is already
            // absolute are found.
            String zipUrl = pathToUrl.get(file.getAbsolutePath());

            OfflineConfig offlineConfig =
                    campaignStore.getConfig(zipUrl);

            // Configs the store no longer has for that URL are skipped.
            if (offlineConfig != null)
                sorted.add(offlineConfig);
        }

        for (OfflineConfig route : sorted)
        {
            route.toString();
        }

        Iterator<OfflineConfig> srcIter = sorted.iterator();

        while (srcIter.hasNext())
        {
            OfflineConfig route = srcIter.next();

            // Invalid entries are not removed and stay in the download list.
            if (!route.isValid()) continue;

            if (isFresh(route)) {
                long ageSeconds = (System.currentTimeMillis() -
                        route.getHtml().getUpdateTime()) / 1000;
            } else {
                OfflineConfig.AssetConfig html = route.getHtml();

                // entries without a source, or whose source still needs an update, stay queued
                if (html == null || html.getUrl() == null
                        || cacheManager.storage.isCacheExpired(html.getUrl()))
                    continue;
            }

            // Reached for fresh entries and for older ones whose cached HTML has not expired.
            srcIter.remove();
        }

        sorted.size();

        // The sublist spans the whole list, so every remaining entry is downloaded.
        int maxUpdateCount = sorted.size();

        List<OfflineConfig> subList =
               sorted.subList(0, maxUpdateCount);

        subList.size();

        Iterator<OfflineConfig> subIter =
                subList.iterator();

        downloadNext(subIter);
    }

    /**
     * Each prefetch's success or failure callback calls downloadNext again with the same iterator,
     * so downloads run strictly one after another. When the iterator is exhausted, updating is
     * cleared and the next pass is allowed.
     */
    public final void downloadNext(final
                               Iterator<OfflineConfig> iterator)
    {
        if (iterator.hasNext())
        {
            final OfflineConfig config = iterator.next();

            final long st = System.currentTimeMillis();
            cacheManager.prefetchHtml(
                    config.getHtmlUrl(),
                    new ResourceLoader.LoadListener() {
                @Override
                public void onLoaded(String url)
                {
                    System.currentTimeMillis();

                    downloadNext(iterator);
                }

                @Override
                public void onFailed(String url)
                {
                    System.currentTimeMillis();

                    downloadNext(iterator);
                }
            });
            // Returns at once; the chain continues from whichever callback fires.
            return;
        }

        System.currentTimeMillis();

        updating = false;
    }

    /**
     * True only when the HTML asset exists and was updated less than 3600000 ms (one hour) ago;
     * e.g. an update 30 minutes ago gives true, and one 2 hours ago gives false.
     */
    private boolean isFresh(OfflineConfig config)
    {
        OfflineConfig.AssetConfig html = config.getHtml();
        if (html != null)
        {
            long OFFLINE_HTML_COOLDOWN = 3600000;

            if ((System.currentTimeMillis() - html.getUpdateTime()) < OFFLINE_HTML_COOLDOWN)
                return true;
        }

        return false;
    }

    public CampaignRefresher(Application application,
                              OfflineManager cacheManager,
                              OfflineConfigStore campaignStore)
    {
        // context is assigned whenever application is non-null, because the assignment sits inside
        // the isEligible argument. The tracker is registered only if that check passes; without it
        // no automatic refresh happens.
        if (application != null && ContextChecks.isEligible(
                context = application.getApplicationContext()))
        {
            application.registerActivityLifecycleCallbacks(
                    lifecycleCallbacks);
        }

        this.cacheManager = cacheManager;
        this.campaignStore = campaignStore;
    }
}

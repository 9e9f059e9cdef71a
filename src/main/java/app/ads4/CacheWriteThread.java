/*
 * Runs on its own thread once a CacheWriteStream has captured a page. It saves the valid bytes and
 * records the page as the config's HTML entry. It then goes through the resource URLs found in the
 * page, reusing known asset entries, and finally saves the config through the reader's policy. The
 * listener calls must come before saveConfig, which persists what they built.
 */
package app.ads4;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public final class CacheWriteThread extends Thread {

    public final CacheWriteStream task;

    public CacheWriteThread(CacheWriteStream task) {
        this.task = task;
    }

    @Override
    public final void run() {
        super.run();

        // Only the first count bytes of the buffer hold data, so the copy trims the unused tail.
        byte[] data = Arrays.copyOf(task.buffer, task.count);
        String path = task.reader.fileStore.saveResource(task.key, data);

        // 更新 config
        OfflineConfig.AssetConfig entry = new OfflineConfig.AssetConfig();
        entry.setUrl(task.key);
        entry.setPath(path);
        entry.setResponseTime(System.currentTimeMillis());
        entry.setUpdateTime(System.currentTimeMillis());
        task.reader.listener.setHtml(entry);

        // 提取资源列表
        FileCacheReader reader = task.reader;
        String htmlUrl = task.key;

        Set<String> rs = ResourceLoader.extractResourceUrls(htmlUrl, data, null);

        OfflineConfig config = reader.policy.getConfig(htmlUrl);

        Iterator<String> it = rs.iterator();
        while (it.hasNext()) {
            String url = it.next();
            new OfflineConfig.AssetConfig().setUrl(url);

            // 如果本地已有资源，更新缓存配置
            OfflineConfig.AssetConfig cached = null;
            if (config != null) {
                cached = config.findResource(url);
            }

            // A resource already present in the page's previous config keeps that entry; otherwise
            // it is registered with a null path and time 0.
            if (cached != null) {
                reader.listener.replaceResource(url, cached);
            } else {
                reader.listener.updateResource(url, null, 0L);
            }
        }

        reader.policy.saveConfig(reader.listener);
    }
}

/*
 * Collects statistics events and uploads them as gzipped JSON, keeping events for later when an
 * upload fails. A single static instance owns a disk store, an in-memory PendingCache fallback and
 * two executors. Each static method does its work only once that instance is set. The single
 * thread serializes disk appends and directory scans, while the cached pool runs HTTP uploads.
 * sendEvents posts events directly, and on a non-200 response or exception they go to
 * saveEventsToStore, which appends JSON lines, rotates the store file past 10240 bytes and
 * triggers startUpload. startUpload resends each pending cache key and each rotated upload file,
 * removing it on success and resuming it on failure.
 */
package app.ads4;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import net.RequestUtils;
import fenreria.core.AdUrlBuilder;
import fenreria.core.AdsInitializer;
import core.UidHelper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

public final class StatsManager {

    /**
     * Every static entry point checks this through isInitialized and does nothing while it is
     * null.
     */
    public static StatsManager instance;

    public final StatsConfig ownerConfig;
    /**
     * Disk store of newline-separated JSON events. Its directory is null when no stats directory
     * could be prepared, and then appends fall back to memory.
     */
    public final StoreFileCache logStorage;
    /**
     * Serializes disk work: the appends and rotations in saveEventsToStore and the upload-file
     * scan in startUpload.
     */
    public final ExecutorService singleExecutor;
    /**
     * Runs each upload task, so several uploads can be in flight at once.
     */
    public final ExecutorService cachedExecutor;
    /**
     * Memory fallback for events whose disk append failed. Its buffer is guarded by synchronizing
     * on the cache object itself.
     */
    public final PendingCache eventCache;

    public StatsManager(Context context, StatsConfig statsConfig) {
        this.ownerConfig = statsConfig;

        String logStorageDirectoryPath = null;
        File dir = new File(context.getFilesDir() + File.separator + "Stats");
        // a failed mkdirs of the internal directory leaves the store path unset
        boolean internalDirReady = true;
        if (!dir.exists() || !dir.isDirectory()) {
            if (!dir.mkdirs()) {
                internalDirReady = false;
            } else {
                // The false second argument grants read and traverse permission to all users, not
                // only the owner.
                dir.setReadable(true, false);
                dir.setExecutable(true, false);
            }
        }
        if (internalDirReady) {
            // 使用外部存储
            if (!dir.exists()) {
                dir = new File(context.getExternalCacheDir() + File.separator + "Stats");
                if (!dir.exists() || !dir.isDirectory()) {
                    if (!dir.mkdirs()) {
                        logStorageDirectoryPath = null;
                    } else {
                        dir.setReadable(true, false);
                        dir.setExecutable(true, false);
                        logStorageDirectoryPath = dir.getAbsolutePath();
                    }
                } else {
                    logStorageDirectoryPath = dir.getAbsolutePath();
                }
            } else {
                // This is the usual outcome: the internal Stats directory becomes the store
                // directory.
                logStorageDirectoryPath = dir.getAbsolutePath();
            }
        }

        this.eventCache = new PendingCache();
        // The initializer's process name is preferred. When it is null, the name is read from
        // /proc/<pid>/cmdline, and trim strips the trailing NUL padding.
        String currProcessName = AdsInitializer.Holder.INSTANCE.getProcessName();
        if (null == currProcessName) {
            try {
                File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
                BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
                // For an empty cmdline file, readLine returns null and requireNonNull throws. The
                // exception is caught below and the name stays null.
                currProcessName = Objects.requireNonNull(mBufferedReader.readLine()).trim();
                mBufferedReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The first flag is true only when the process name equals the package name, that is, in
        // the main process. A null name gives false.
        this.logStorage = new StoreFileCache(TextUtils.equals(currProcessName, context.getPackageName()), currProcessName, logStorageDirectoryPath);

        this.singleExecutor = Executors.newSingleThreadExecutor();
        this.cachedExecutor = Executors.newCachedThreadPool();
    }

    /**
     * Hands the events to the cached pool as one upload batch. Nothing touches the disk unless
     * that upload fails.
     */
    public static void sendEvents(StatsEvent[] events) {
        if (!isInitialized()) {
            return;
        }
        List<StatsEvent> li = new ArrayList<>();
        for (final StatsEvent event : events) {
            // The config check runs once per event. An empty array therefore queues a task without
            // checking, and that task returns at once because its batch is empty.
            Objects.requireNonNull(instance.ownerConfig);
            li.add(event);
        }
        instance.cachedExecutor.execute(new EventUploadTask(instance.ownerConfig, li.toArray(new StatsEvent[0])));
    }

    public static void startUpload() {
        if (!isInitialized()) {
            return;
        }
        // ownerConfig must be an AdUrlBuilder. An empty signed URL stops the method before any
        // task is queued.
        if (null == instance.ownerConfig || TextUtils.isEmpty(((AdUrlBuilder) instance.ownerConfig).buildSignedUrl(null))) {
            Log.e("Stats", "startUpload, request url is empty.");
            return;
        }
        PendingCache cache = instance.eventCache;
        // Keys are copied into a list before tasks are queued, so each task gets a key that
        // existed at this point.
        List<String> fileKeys = new ArrayList<>();
        Enumeration<String> keys = cache.stored.keys();
        while (keys.hasMoreElements()) {
            fileKeys.add(keys.nextElement());
        }
        for (String fileName : fileKeys) instance.cachedExecutor.execute(new ResumeUploadTask(instance.ownerConfig, cache, fileName));
        // The directory scan runs on the single thread, so it never overlaps an append or rotation
        // from saveEventsToStore.
        instance.singleExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                StoreFileCache storage = instance.logStorage;
                List<String> fileKeys = new ArrayList<>();
                if (storage.directory != null) {
                    File storeDir = new File(storage.directory);
                    if (storeDir.exists()) {
                        File[] files = storeDir.listFiles();
                        if (files != null) {
                            for (File file : files) {
                                // Only files whose names start with "upload" are sent, and any
                                // name ending in ".tmp" is skipped. For example, "upload5"
                                // qualifies while "upload5.tmp" does not.
                                if (file.getName().startsWith("upload") && !file.getName().endsWith(".tmp")) {
                                    fileKeys.add(file.getName());
                                }
                            }
                        }
                    }
                }
                // Each file gets its own pool task, with the disk store acting as its LogStore.
                for (String fileName : fileKeys) instance.cachedExecutor.execute(new ResumeUploadTask(instance.ownerConfig, instance.logStorage, fileName));
            }
        });
    }

    /**
     * Queues the events for appending on the single thread, one JSON line per event. A null
     * instance at call time drops them.
     */
    public static void saveEventsToStore(StatsEvent[] events) {
        if (!isInitialized()) {
            return;
        }
        final StatsEvent[] finalEvents = events;
        instance.singleExecutor.execute(new Runnable() {
            @Override
            public void run() {
                for (StatsEvent item : finalEvents) {
                    // The instance is read again for each event inside the task rather than
                    // captured when the task was queued.
                    if (isInitialized()) {
                        Objects.requireNonNull(instance.ownerConfig);
                        String insertData = item.toJson().toString();
                        StoreFileCache storage = instance.logStorage;
                        boolean inserted = false;
                        // A null store directory skips the disk entirely, and the event goes to
                        // the memory buffer below.
                        if (storage.directory == null) {
                            Log.e("Stats DiskLog", "insertLog error: mStorePath is null");
                        } else {
                            File file = new File(storage.storeFilePath);
                            // Rotation happens before the append once the file exceeds 10240
                            // bytes. For example, a 10300-byte file is moved to the upload set,
                            // and the append below recreates the store file if the move removed
                            // it.
                            if (file.exists() && file.length() > 10240L) {
                                String.format("%s length is %d > %d, startUpload", file.getName(),
                                        Long.valueOf(file.length()), Long.valueOf(10240L));
                                storage.moveStoresToUpload();
                                // Called from the single thread, startUpload queues its scan
                                // behind this task, so the scan runs only after the remaining
                                // events in this batch are written.
                                startUpload();
                            }
                            boolean fileReady = true;
                            // A missing file is created here. When the path is a directory,
                            // createNewFile returns false, so the event falls back to memory.
                            if (!file.exists() || file.isDirectory()) {
                                try {
                                    fileReady = file.createNewFile();
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                    fileReady = false;
                                }
                            }
                            if (fileReady) {
                                FileOutputStream stream = null;
                                try {
                                    // Opens in append mode. The newline goes only before records
                                    // after the first, so the file holds one JSON object per line
                                    // with no trailing newline.
                                    stream = new FileOutputStream(file, true);
                                    OutputStreamWriter writer = new OutputStreamWriter(stream);
                                    if (file.length() != 0L) {
                                        writer.write("\n");
                                    }
                                    writer.write(insertData);
                                    writer.flush();
                                    writer.close();
                                    inserted = true;
                                } catch (IOException ex) {
                                    Log.e("Stats DiskLog", ex.getMessage());
                                } finally {
                                    if (stream != null) {
                                        try {
                                            stream.close();
                                        } catch (IOException ex) {
                                            Log.e("Stats DiskLog", ex.getMessage());
                                        }
                                    }
                                }
                            }
                        }
                        // The memory fallback follows the disk rules: rotate above 10240
                        // characters and separate records with newlines.
                        if (!inserted) {
                            Log.e("Stats", "disk log cache insert error");
                            PendingCache cache = instance.eventCache;
                            synchronized (cache) {
                                if (cache.buffer.length() > 10240L) {
                                    // The buffer is flushed before this event is added, then
                                    // startUpload resends what PendingCache holds.
                                    cache.flushBuffer();
                                    startUpload();
                                }
                                if (cache.buffer.length() > 0) {
                                    cache.buffer.append("\n");
                                }
                                cache.buffer.append(insertData);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Logs an error on every call made while the instance is null.
     */
    public static boolean isInitialized() {
        if (null == instance) {
            Log.e("FenreRia", "Stats not initialized.");
            return false;
        }
        return true;
    }

    /**
     * Returns the gzip bytes of data, or null if compression throws. Callers then send the raw
     * bytes instead.
     */
    public static byte[] gzipCompress(byte[] data) {
        byte[] updateData = null;
        GZIPOutputStream gzip = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(bos);
            gzip.write(data);
            gzip.flush();
            // Closing writes the gzip trailer before the bytes are read. Setting gzip to null
            // stops the finally block from closing it a second time.
            gzip.close();
            gzip = null;
            updateData = bos.toByteArray();
        } catch (Exception ex) {
            Log.e("Stats", ex.getMessage());
        } finally {
            if (null != gzip) {
                try {
                    gzip.close();
                } catch (Exception ex) {
                    Log.e("Stats", ex.getMessage());
                }
            }
        }
        return updateData;
    }

    /**
     * Builds one JSON object from top-level fields key, publisherName, noce, requestMs and uid,
     * plus productItemsMap, which groups events by their module field. For example, events
     * {module:a,x:1} and {module:a,x:2} become productItemsMap {a:[{x:1},{x:2}]}.
     */
    public static String buildPayload(StatsConfig config, com.google.gson.JsonElement[] events) {
        com.google.gson.JsonObject rootObj = new com.google.gson.JsonObject();
        // config must be an AdUrlBuilder, because the cast throws otherwise and the caller's catch
        // treats that as a failed upload.
        AdUrlBuilder urlBuilder = (AdUrlBuilder) config;
        Map<String, Object> globalStatsEntries = new HashMap<>();
        fenreria.core.FenreriaConfig publisher = AdsInitializer.Holder.INSTANCE.config;
        if (publisher != null) {
            if (publisher.appKey != null) {
                globalStatsEntries.put("key", publisher.appKey);
            }
            // publisherName is added whenever the initializer config exists, even when appKey is
            // null.
            globalStatsEntries.put("publisherName", fenreria.core.AdConfig.ConfigHolder.INSTANCE.appName);
        }
        globalStatsEntries.put("noce", RequestUtils.generateNonce());
        globalStatsEntries.put("requestMs", System.currentTimeMillis());
        globalStatsEntries.put("uid", UidHelper.getUid(urlBuilder.owner.application));
        // Values are written by runtime type. A null value, such as a null uid, matches no branch
        // and is left out.
        for (Map.Entry<String, Object> entry : globalStatsEntries.entrySet()) {
            String k = entry.getKey();
            Object v = entry.getValue();
            if (v instanceof String) {
                rootObj.addProperty(k, (String) v);
            } else if (v instanceof Boolean) {
                rootObj.add(k, new com.google.gson.JsonPrimitive((Boolean) v));
            } else if (v instanceof Number) {
                rootObj.addProperty(k, (Number) v);
            } else if (v instanceof Character) {
                rootObj.add(k, new com.google.gson.JsonPrimitive((Character) v));
            }
        }

        Map<String, com.google.gson.JsonArray> productItems = new HashMap<>();
        for (com.google.gson.JsonElement evt : events) {
            try {
                if (evt instanceof com.google.gson.JsonObject) {
                    com.google.gson.JsonObject rawObj = evt.getAsJsonObject();
                    // An event with no module field, or a module that is not a string, throws here
                    // and is skipped silently. Elements that are not objects fail the instanceof
                    // check and are skipped as well.
                    String key = rawObj.get("module").getAsString();
                    // module is removed from the caller's event object itself, not from a copy.
                    rawObj.remove("module");
                    com.google.gson.JsonArray subArray = productItems.get(key);
                    if (null == subArray) {
                        subArray = new com.google.gson.JsonArray();
                        productItems.put(key, subArray);
                    }
                    subArray.add(rawObj);
                }
            } catch (Exception ex) {

            }
        }
        com.google.gson.JsonObject productItemsMap = new com.google.gson.JsonObject();
        for(Map.Entry<String, com.google.gson.JsonArray> entry : productItems.entrySet()){
            productItemsMap.add(entry.getKey(), entry.getValue());
        }
        rootObj.add("productItemsMap", productItemsMap);
        return rootObj.toString();
    }

    /**
     * Uploads one batch of live events. On a non-200 response or an exception, the whole batch is
     * handed to saveEventsToStore for a later retry.
     */
    public static final class EventUploadTask implements Runnable {

        public final StatsConfig config;
        public final StatsEvent[] events;

        public EventUploadTask(StatsConfig config, StatsEvent[] events) {
            this.config = config;
            this.events = events;
        }

        @Override
        public final void run() {
            if (this.events.length == 0) {
                return;
            }
            try {
                List<com.google.gson.JsonElement> eventObjs = new LinkedList<>();
                for (final StatsEvent item : this.events) {
                    try {
                        // An event whose toJson throws is left out of the payload but remains in
                        // this.events for the failure path.
                        eventObjs.add(item.toJson());
                    }catch (Exception ex) {

                    }
                }
                String content = buildPayload(this.config, eventObjs.toArray(new com.google.gson.JsonElement[0]));
                final byte[] raw = content.getBytes();
                final byte[] zip = gzipCompress(raw);
                // The URL is signed over the uncompressed JSON text, not over the gzip bytes.
                final String s = ((AdUrlBuilder) this.config).buildSignedUrl(content);
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "*/*");
                headers.put("Accept-Encoding", "gzip");
                headers.put("Content-Type", "application/json;charset=UTF-8");
                ByteArrayInputStream bis;
                // Content-Encoding is declared only when compression succeeded. Otherwise the raw
                // JSON bytes form the body.
                if (null != zip) {
                    bis = new ByteArrayInputStream(zip);
                    headers.put("Content-Encoding", "gzip");
                } else {
                    bis = new ByteArrayInputStream(raw);
                }
                Objects.requireNonNull(this.config);
                HttpClient.Request request = new HttpClient.Request();
                request.method = 1;
                request.connectTimeout = 10000;
                request.readTimeout = 20000;
                request.url = s;
                request.params = null;
                request.headers = headers;
                request.bodyStream = bis;
                // The request id counter is shared by every caller of HttpClient, so it is
                // advanced under the HttpClient class lock.
                synchronized (HttpClient.class) {
                    request.id = HttpClient.nextRequestId++;
                }
                HttpClient client = new HttpClient();
                client.request = request;
                HttpClient.HttpResponse response = client.execute();
                if (response.code != 200) {
                    StatsManager.saveEventsToStore(this.events);
                    Log.e("Stats", "UploadStats, upload failed: " + response.code + ", saveEvents2Store.");
                }
            } catch (Exception ex) {
                StatsManager.saveEventsToStore(this.events);
                Log.e("Stats", "UploadStats, upload failed: " + ex.getMessage() + ", saveEvents2Store.");
            }
        }
    }

    /**
     * Resends one stored batch, named fileName, from a LogStore that is either the disk store or
     * the memory cache. It marks the batch uploading, reads it, posts it, then removes it on a 200
     * response or resumes it otherwise.
     */
    public static final class ResumeUploadTask implements Runnable {
        public final StatsConfig config;
        public final LogStore store;
        public final String fileName;

        public ResumeUploadTask(StatsConfig config, LogStore store, String fileName) {
            this.config = config;
            this.store = store;
            this.fileName = fileName;
        }

        @Override
        public final void run() {
            store.markUploading(fileName);
            try {
                String content = store.read(fileName);
                // A null read ends the task without sending a request.
                if (null == content) {
                    return;
                }
                // Stored content is one JSON event per line, and any line that fails to parse is
                // dropped from the payload.
                String[] logs = content.split("\n");
                List<com.google.gson.JsonElement> eventObjs = new LinkedList<>();
                for (final String item : logs) {
                    try {
                        eventObjs.add(com.google.gson.JsonParser.parseString(item));
                    }catch (Exception ex) {

                    }
                }
                content = buildPayload(this.config, eventObjs.toArray(new com.google.gson.JsonElement[0]));
                final byte[] raw = content.getBytes();
                final byte[] zip = gzipCompress(raw);
                final String s = ((AdUrlBuilder) this.config).buildSignedUrl(content);
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "*/*");
                headers.put("Accept-Encoding", "gzip");
                headers.put("Content-Type", "application/json;charset=UTF-8");
                ByteArrayInputStream bis;
                if (null != zip) {
                    bis = new ByteArrayInputStream(zip);
                    headers.put("Content-Encoding", "gzip");
                } else {
                    bis = new ByteArrayInputStream(raw);
                }
                Objects.requireNonNull(this.config);
                HttpClient.Request request = new HttpClient.Request();
                request.method = 1;
                request.connectTimeout = 10000;
                request.readTimeout = 20000;
                request.url = s;
                request.params = null;
                request.headers = headers;
                request.bodyStream = bis;
                synchronized (HttpClient.class) {
                    request.id = HttpClient.nextRequestId++;
                }
                HttpClient client = new HttpClient();
                client.request = request;
                HttpClient.HttpResponse response = client.execute();
                if (response.code != 200) {
                    // Any non-200 code hands the batch back to the store for a later attempt. The
                    // response body is cast to String for the log.
                    boolean suc = store.resume(fileName);
                    Log.e("Stats", fileName + ", upload failed: " + response.code + (String) response.body + ", resume file name: " + suc);
                } else {
                    // Only a 200 response deletes the stored batch.
                    store.remove(fileName);
                }
            } catch (Exception ex) {
                // An exception, such as a failed read or a failed config cast, also returns the
                // batch to the store.
                boolean suc = store.resume(fileName);
                Log.e("Stats", fileName + ", upload failed: " + ex.getMessage() + ", resume file name: " + suc);
            }
        }
    }

    /**
     * Storage contract for ResumeUploadTask. A batch is marked uploading before it is read, then
     * removed after a 200 response or resumed after a failure. StoreFileCache and PendingCache are
     * both passed in as implementations.
     */
    public interface LogStore {
        boolean resume(String fileName);
        boolean markUploading(String fileName);
        String read(String fileName);
        boolean remove(String fileName);
    }

    /**
     * Has no members. The code casts it to AdUrlBuilder wherever it needs a signed URL or the
     * application.
     */
    public interface StatsConfig {

    }


}

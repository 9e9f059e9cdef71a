/*
 * Serves cached files and streams source data through a background reader. openCachedFile maps a
 * URL to a cached file path, opens it when it is a non-empty regular file, reports the hit to the
 * optional listener and refreshes the file's modification time. PrefetchStream runs a reader
 * thread that moves 1024-byte chunks from the source into a queue under a shared lock, while read
 * waits on that lock for data. CacheWriteStream also records every byte served and starts a cache
 * write on close when the byte count matches the size measured at construction.
 */
package app.ads4;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedList;

public final class FileCacheReader {

    public Context context;

    public OfflineConfigStore policy;

    public OfflineFetcher index;

    public FileStore fileStore;

    /**
     * Not set by the constructor; it stays null, and no hit is reported, until assigned.
     */
    public OfflineConfig listener;

    public final InputStream openCachedFile(String str) {
        String findCachePath = CacheUtils.findCachePath(fileStore.ontParser, str, true);
        File file;
        FileInputStream fileInputStream;

        if (findCachePath == null) {
            file = null;
        } else {
            file = new File(findCachePath);
        }

        // Missing, directory or zero-length entries are treated as misses and return null.
        if (file != null && file.exists() && file.isFile() && file.length() != 0) {
            file.getName();

            try {
                fileInputStream = new FileInputStream(file);
                // The listener learns both the requested URL and the file path it resolved to.
                if (listener != null) {
                    OfflineConfig.AssetConfig asset = new OfflineConfig.AssetConfig();
                    asset.setUrl(str);
                    asset.setPath(file.getPath());
                    listener.setHtml(asset);
                }

                // Touch the file so it counts as recently used.
                synchronized (CacheUtils.class) {
                    file.setLastModified(System.currentTimeMillis());
                }

                return fileInputStream;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public FileCacheReader(Context context, OfflineConfigStore policy, OfflineFetcher index, FileStore fileStore) {
        this.context = context;
        this.policy = policy;
        this.index = index;
        this.fileStore = fileStore;
    }

    /**
     * Reads the source on a background thread and serves the queued chunks byte by byte.
     */
    public static class PrefetchStream extends InputStream {

        public InputStream input;

        public StreamSource source;

        public final Object lock = new Object();

        public volatile Thread readerThread;

        public PrefetchStream(StreamSource source) {
            this.source = source;
            input = source.response.stream;
            // The reader thread starts here, so chunks may be queued before a subclass constructor
            // runs.
            readerThread = new Thread(new ReaderLoop(), "Source reader for ");
            readerThread.start();
        }

        public boolean eof = false;

        @Override
        public void close() throws IOException {
            super.close();
            // Nulling the queue makes later read calls return -1 at once.
            queue = null;
            currentChunk = null;

            try {
                input.close();
            } catch (Exception ex) {
            }

            try {
                source.release();
            } catch (Exception ex) {
            }
        }

        public LinkedList<Chunk> queue = new LinkedList<Chunk>();

        public Chunk currentChunk;

        /**
         * Index of the last byte served from currentChunk; -1 right after a chunk is taken.
         */
        public int chunkPos;

        /**
         * Example: for a chunk of length 3, chunkPos goes from -1 to 0, 1, 2; at 2 the next call
         * takes the next queued chunk, or returns -1 if none is queued yet.
         */
        public final int nextByte() {
            synchronized (lock) {
                if ((currentChunk == null || chunkPos >= (currentChunk.length - 1))
                        && queue.size() > 0) {
                    chunkPos = -1;
                    currentChunk = queue.removeFirst();
                }
            }

            if (currentChunk != null && chunkPos < (currentChunk.length - 1)) {
                chunkPos++;
                // Masking returns the byte as 0 to 255, so it is not confused with the -1 end
                // marker.
                return currentChunk.data[chunkPos] & 0xff;
            }

            return -1;
        }

        @Override
        public int read() {
            if (queue == null) {
                return -1;
            }

            int nextByte = nextByte();
            if (nextByte < 0) {
                // Nothing queued yet: wait for the reader thread unless the source is exhausted.
                synchronized (lock) {
                    // Checking eof under the lock keeps the final notify from being missed. It
                    // waits until a new chunk arrives or the source ends, then retries.
                    while (!eof && queue.size() == 0) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                nextByte = nextByte();
            }

            if (nextByte >= 0) {
                return nextByte;
            }
            // Once the source has ended and all chunks are served, the queue is dropped so later
            // reads skip the lock.
            if (this.eof) {
                queue = null;
                currentChunk = null;
            }
            return -1;
        }

        public static final class Chunk {
            public byte[] data;

            public int length;

            public Chunk(byte[] data, int length) {
                this.data = data;
                this.length = length;
            }
        }

        public final class ReaderLoop implements Runnable {
            @Override
            public final void run() {
                byte[] buffer;
                int read;

                while (true) {
                    synchronized (lock) {
                        System.currentTimeMillis();
                        // A fresh array per chunk is needed because queued chunks keep referencing
                        // their arrays until read.
                        buffer = new byte[1024];

                        try {
                            read = input.read(buffer);
                        } catch (IOException e) {
                            e.getMessage();
                            eof = true;
                            lock.notify();
                            return;
                        }

                        System.currentTimeMillis();

                        // A read of 0 or -1 ends the loop, as does an I/O error; each path sets
                        // eof and wakes a waiting reader.
                        if (read > 0) {
                            queue.addLast(new Chunk(buffer, read));
                            lock.notify();
                        } else {
                            eof = true;
                            lock.notify();
                            return;
                        }
                    }

                }

            }
        }

    }

    /**
     * Keeps a copy of every byte read and hands it to the cache writer once the stream was read completely.
     */
    public final class CacheWriteStream extends PrefetchStream {
        /**
         * Taken from available() plus the bytes already queued at construction, and 0 when there is
         * no stream or the call fails.
         */
        public long expectedLength;
        public String key;
        public byte[] buffer;
        public int count = 0;

        public CacheWriteStream(String key, StreamSource source) {
            super(source);
            this.key = key;
            int c;
            // Measuring under the lock keeps the reader thread from moving bytes from the stream
            // into the queue between the two counts, so bytes already queued are counted once.
            synchronized (lock) {
                if (source.response.stream != null) {
                    try {
                        c = source.response.stream.available();
                        for (Chunk chunk : queue) {
                            c += chunk.length;
                        }
                    } catch (IOException e) {
                        c = 0;
                        e.printStackTrace();
                    }
                } else {
                    c = 0;
                }
            }
            expectedLength = c;
            // Starts at 10240 bytes and grows by 4096 when full; for example, the 10241st byte
            // grows it to 14336.
            buffer = new byte[10240];
        }

        @Override
        public final void close() throws IOException {

            super.close();

            // Example: with 5000 expected, closing after 5000 bytes starts the cache write, while
            // closing after 4000, or before reading anything, does not.
            if ((expectedLength == -1 || expectedLength == count) && count != 0) {
                new CacheWriteThread(this).start();
            }
        }

        @Override
        public final int read() {
            // Bulk reads inherited from InputStream call this method per byte, so they are
            // recorded too.
            int c = super.read();
            if (c >= 0) {
                byte b = (byte) c;

                if (count >= buffer.length) {
                    buffer = Arrays.copyOf(buffer, buffer.length + 4096);
                }
                buffer[count++] = b;
            }
            return c;
        }
    }
}

/*
 * Serves media bytes to the platform player from a cache file that may still be filling. Reads
 * wait on the reader's lock until the requested position is on disk, using the complete file's
 * length when that file exists and the temp file's otherwise. getSize waits in the same way for
 * the total length, and close releases the file and drops this source from the shared INSTANCES
 * map, which is keyed by cache key.
 */
package unnamed;

import android.content.Context;
import android.media.MediaDataSource;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class MediaCacheDataSource extends MediaDataSource {
    public static final ConcurrentHashMap<String, MediaCacheDataSource> INSTANCES = new ConcurrentHashMap<>();
    /**
     * This value marks the size as not yet computed; once it is set, getSize returns it unchanged,
     * including -1.
     */
    public long cachedSize = -2147483648L;
    public final Context context;
    public final MediaSourceInfo dataSource;
    public final CacheFileReader cacheFile;

    public MediaCacheDataSource(Context context, MediaSourceInfo dataSource) {
        this.context = context;
        this.dataSource = dataSource;
        this.cacheFile = new CacheFileReader(dataSource);
    }

    @Override
    public final void close() throws IOException {
        this.dataSource.getSourceUrl();
        CacheFileReader reader = this.cacheFile;
        if (reader != null) {
            try {
                // Any failure closing the file or touching timestamps is swallowed, so the reader
                // is still marked closed and the entry removed.
                if (!reader.closed) {
                    reader.randomAccessFile.close();
                }
                File tempFile = reader.tempFile;
                if (tempFile != null) {
                    tempFile.setLastModified(System.currentTimeMillis());
                }
                File completeFile = reader.completeFile;
                if (completeFile != null) {
                    completeFile.setLastModified(System.currentTimeMillis());
                }
            } catch (Throwable e) {}
            // Setting closed ends any readAt polling loop, which then returns -1.
            reader.closed = true;
        }
        MediaCacheDataSource.INSTANCES.remove(this.dataSource.getCacheKey());
    }

    @Override
    public final long getSize() throws IOException {
        if (cachedSize == -2147483648L) {
            Context context = this.context;
            long size = -1L;
            // Without a context or source URL the size is -1 and, because of the early return, is
            // not cached.
            if (context == null || TextUtils.isEmpty(dataSource.getSourceUrl())) {
                return -1L;
            }
            CacheFileReader reader = this.cacheFile;
            timedOut: {
                lengthKnown: {
                    if (!reader.completeFile.exists()) {
                        // Wait for the total length to become known, giving up after a while
                        synchronized (reader.lock) {
                            int waited = 0;
                            // waited grows by 15 per 5 ms wait, and the loop stops once it passes
                            // 20000, after 1334 waits.
                            do {
                                if (reader.totalLength != -2147483648L) {
                                    break lengthKnown;
                                }
                                waited += 15;
                                try {
                                    reader.lock.wait(5L);
                                } catch (InterruptedException e) {
                                    throw new IOException("total length InterruptException");
                                }
                            } while (waited <= 20000);
                            // On timeout size stays -1 and is cached, so later calls return -1
                            // without waiting again.
                            break timedOut;
                        }
                    }
                    // A complete file fixes the total length at that file's own length.
                    reader.totalLength = reader.completeFile.length();
                }
                size = reader.totalLength;
            }
            cachedSize = size;
        }
        return cachedSize;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        CacheFileReader reader = this.cacheFile;
        int result;
        done: {
            int read;
            gotData: {
                try {
                    long totalLength = reader.totalLength;
                    result = -1;
                    // Reading at exactly the total length reports end of stream with -1.
                    if (position == totalLength) {
                        break done;
                    }
                    int waited = 0;
                    read = 0;
                    // Poll until the requested position has been cached
                    while (!reader.closed) {
                        synchronized (reader.lock) {
                            File completeFile = reader.completeFile;
                            // A position is readable only when it is below the bytes already
                            // written.
                            if (position < (completeFile.exists() ? completeFile.length() : reader.tempFile.length())) {
                                reader.randomAccessFile.seek(position);
                                read = reader.randomAccessFile.read(buffer, offset, size);
                            } else {
                                waited += 33;
                                // waited grows by 33 per wait, so 607 empty waits, about 20 s
                                // nominally, pass before SocketTimeoutException.
                                reader.lock.wait(33L);
                            }
                        }
                        // A read of zero or less keeps polling.
                        if (read > 0) {
                            break gotData;
                        }
                        if (waited >= 20000) {
                            throw new SocketTimeoutException();
                        }
                    }
                    break done;
                } catch (Throwable e) {
                    // IOExceptions pass through; anything else, including an interrupted wait,
                    // becomes a bare IOException.
                    if (e instanceof IOException) {
                        throw (IOException) e;
                    }
                    throw new IOException();
                }
            }
            result = read;
        }
        int length = buffer.length;
        Objects.toString(Thread.currentThread());
        return result;
    }
}

/*
 * Stream and descriptor helpers. They close file descriptors and Closeables while suppressing
 * errors, copy either an exact byte count or a whole stream through an 8 KB buffer, turn int or
 * long arrays into long[], and compare byte prefixes. The nested classes forward straight to
 * MediaMetadataRetriever and android.system.Os.
 */
package unnamed;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;
import android.util.Log;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

public final class ExifUtils {
    /**
     * Any exception from closing is logged under the ExifInterfaceUtils tag and swallowed, so
     * callers never see a close failure.
     */
    public static void closeFileDescriptor(FileDescriptor fileDescriptor) {
        try {
            ExifUtils.OsCompat.close(fileDescriptor);
        } catch (Exception e) {
            Log.e("ExifInterfaceUtils", "Error closing fd.");
        }
    }

    /**
     * A null argument does nothing. Checked exceptions from close are swallowed, but a
     * RuntimeException is rethrown to the caller.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException runtimeException) {
                throw runtimeException;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Copies exactly i bytes in chunks of at most 8192; for example, i = 10000 reads 8192 and then
     * 1808. If i is zero or negative, nothing is copied.
     */
    public static void copyBytes(ExifReader.OrderedInput inputStream, ExifReader.OrderedOutput outputStream, int i) throws IOException {
        byte[] bArr = new byte[8192];
        while (i > 0) {
            int iMin = Math.min(i, bArr.length);
            int i2 = inputStream.read(bArr, 0, iMin);
            // A read that returns fewer bytes than requested, including -1 at end of input, ends
            // the copy through ThrowingListener.throwIoException.
            if (i2 != iMin) {
                ThrowingListener.throwIoException("Failed to copy the given amount of bytes from the inputstream to the output stream.");
                return;
            } else {
                i -= i2;
                outputStream.write(bArr, 0, i2);
            }
        }
    }

    /**
     * Copies until read returns -1, writing only the bytes each read filled. Neither stream is
     * closed here.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] bArr = new byte[8192];
        while (true) {
            int read = inputStream.read(bArr);
            if (read == -1) {
                return;
            } else {
                outputStream.write(bArr, 0, read);
            }
        }
    }

    /**
     * An int[] is widened element by element into a new long[]. A long[] is returned as the same
     * reference. Any other type, or null, gives null.
     */
    public static long[] toLongArray(Serializable serializable) {
        int i = 0;
        if (serializable instanceof int[]) {
            int[] iArr = (int[]) serializable;
            long[] jArr = new long[iArr.length];
            while (i < iArr.length) {
                jArr[i] = iArr[i];
                i++;
            }
            return jArr;
        }
        if (serializable instanceof long[]) {
            return (long[]) serializable;
        }
        return null;
    }

    /**
     * True when bArr starts with every byte of bArr2. A null prefix, or one longer than bArr,
     * gives false; an empty prefix gives true.
     */
    public static boolean startsWith(byte[] bArr, byte[] bArr2) {
        if (bArr2 == null || bArr.length < bArr2.length) {
            return false;
        }
        for (int i = 0; i < bArr2.length; i++) {
            if (bArr[i] != bArr2[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Forwards to MediaMetadataRetriever.setDataSource with a MediaDataSource.
     */
    public static final class MediaRetrieverCompat {
        public static void setDataSource(MediaMetadataRetriever retriever, MediaDataSource source) {
            retriever.setDataSource(source);
        }
    }

    /**
     * Thin wrappers over android.system.Os; each passes any ErrnoException on to its caller.
     */
    public static final class OsCompat {
        public static void close(FileDescriptor descriptor) throws ErrnoException {
            Os.close(descriptor);
        }

        public static FileDescriptor dup(FileDescriptor descriptor) throws ErrnoException {
            return Os.dup(descriptor);
        }

        public static long lseek(FileDescriptor descriptor, long offset, int whence) throws ErrnoException {
            return Os.lseek(descriptor, offset, whence);
        }
    }
}

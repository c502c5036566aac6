/*
 * Reads an image's header facts and decodes its bitmap through one interface, with three sources
 * behind it: a parcel file descriptor, a rewindable input stream and a byte buffer. Header queries
 * for type, orientation and alpha ask each ImageHeaderParser in list order and stop at the first
 * definite answer. When no parser gives one, the loops here return UNKNOWN, -1 or false. Every
 * query and decode first brings its source back to the start, so the methods can be called in any
 * order on one reader. decodeBitmap passes the reader itself to BitmapDecodeUtils along with the
 * source.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public interface ImageReader {
    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    /**
     * Returns the first orientation a parser reports, or -1 when none reports one.
     */
    int getImageOrientation() throws IOException;

    ImageHeaderParser.ImageType getImageType() throws IOException;

    boolean hasAlpha() throws IOException;

    /**
     * Caps buffer growth for the stream-backed reader; the other two readers do nothing here.
     */
    void stopGrowingBuffers();

    /**
     * Reads from a ParcelFileDescriptor. Each parser call opens a new FileInputStream on the
     * rewound descriptor and wraps it in a pooled RecyclableBufferedInputStream, so parsers never
     * share buffered state.
     */
    public static final class FileDescriptorImageReader implements ImageReader {
        public final ByteArrayPool byteArrayPool;
        public final List<ImageHeaderParser> parsers;
        /**
         * rewindAndGet() seeks the descriptor back to offset 0 and returns it. Every read here
         * goes through it, so each read starts at the beginning of the file.
         */
        public final ParcelFileDescriptorRewinder rewinder;

        public FileDescriptorImageReader(ParcelFileDescriptor parcelFileDescriptor, ArrayList arrayList, ByteArrayPool pool) {
            Preconditions4.checkNotNullWithMessage(pool, "Argument must not be null");
            this.byteArrayPool = pool;
            Preconditions4.checkNotNullWithMessage(arrayList, "Argument must not be null");
            // The caller's list is stored as is, so its order sets the order in which parsers are
            // asked.
            this.parsers = arrayList;
            this.rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }

        @Override
        public final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            // Decodes directly from the rewound descriptor rather than through a buffered stream.
            return BitmapDecodeUtils.decodeFileDescriptor(this.rewinder.rewindAndGet().getFileDescriptor(), options, this);
        }

        @Override
        public final boolean hasAlpha() throws IOException {
            ParcelFileDescriptorRewinder parcelFileDescriptorRewinder = this.rewinder;
            ByteArrayPool pool = this.byteArrayPool;
            List<ImageHeaderParser> list = this.parsers;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ImageHeaderParser imageHeaderParser = list.get(i);
                RecyclableBufferedInputStream stream = null;
                boolean result;
                try {
                    // Each parser gets its own stream. The stream is released and rewinder.rewindAndGet() is
                    // called before the result is checked, so both happen on success and on
                    // failure.
                    stream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), pool);
                    // A throw from any parser ends the whole query, and later parsers are not
                    // tried.
                    result = imageHeaderParser.b(stream, pool);
                } catch (Throwable th) {
                    if (stream != null) {
                        stream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                stream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                // True from a parser ends the search; false moves on to the next parser with a
                // freshly rewound descriptor. An empty parser list gives false.
                if (result) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final void stopGrowingBuffers() {
        }

        @Override
        public final int getImageOrientation() throws IOException {
            ParcelFileDescriptorRewinder parcelFileDescriptorRewinder = this.rewinder;
            ByteArrayPool pool = this.byteArrayPool;
            List<ImageHeaderParser> list = this.parsers;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ImageHeaderParser imageHeaderParser = list.get(i);
                RecyclableBufferedInputStream stream = null;
                int orientation;
                try {
                    stream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), pool);
                    orientation = imageHeaderParser.getOrientation(stream, pool);
                } catch (Throwable th) {
                    if (stream != null) {
                        stream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                stream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                // -1 means this parser found no orientation. For example, if parser one gives -1
                // and parser two gives 6, then 6 is returned and no further parser is asked.
                if (orientation != -1) {
                    return orientation;
                }
            }
            return -1;
        }

        @Override
        public final ImageHeaderParser.ImageType getImageType() throws IOException {
            ParcelFileDescriptorRewinder parcelFileDescriptorRewinder = this.rewinder;
            ByteArrayPool pool = this.byteArrayPool;
            List<ImageHeaderParser> list = this.parsers;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ImageHeaderParser imageHeaderParser = list.get(i);
                RecyclableBufferedInputStream stream = null;
                ImageHeaderParser.ImageType type;
                try {
                    stream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), pool);
                    type = imageHeaderParser.getType(stream);
                } catch (Throwable th) {
                    if (stream != null) {
                        stream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                stream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                // UNKNOWN passes the search on to the next parser; the first other type is
                // returned.
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    /**
     * Reads from one InputStreamRewinder whose bufferedStream is shared by every call. Each method
     * calls reset() before reading, so the bytes back to the mark must still be held in the
     * buffer.
     */
    public static final class RewindableStreamImageReader implements ImageReader {
        public final ByteArrayPool arrayPool;
        public final List<ImageHeaderParser> parsers;
        public final com.bumptech.glide.load.data.InputStreamRewinder stream;

        public RewindableStreamImageReader(SourceInputStream sourceInputStream, ArrayList arrayList, ByteArrayPool pool) {
            Preconditions4.checkNotNullWithMessage(pool, "Argument must not be null");
            this.arrayPool = pool;
            Preconditions4.checkNotNullWithMessage(arrayList, "Argument must not be null");
            this.parsers = arrayList;
            this.stream = new com.bumptech.glide.load.data.InputStreamRewinder(sourceInputStream, pool);
        }

        @Override
        public final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            RecyclableBufferedInputStream bufferedStream = this.stream.bufferedStream;
            // reset() returns the stream to its mark; without it, a decode made after a header
            // query would start partway through the data.
            bufferedStream.reset();
            return BitmapDecodeUtils.decodeStream(bufferedStream, options, this);
        }

        @Override
        public final boolean hasAlpha() throws IOException {
            RecyclableBufferedInputStream bufferedStream = this.stream.bufferedStream;
            bufferedStream.reset();
            ByteArrayPool pool = this.arrayPool;
            // Marks this point so that each parser's reads, up to 5,242,880 bytes (5 × 1,048,576),
            // can be undone by reset().
            bufferedStream.mark(5242880);
            List<ImageHeaderParser> list = this.parsers;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                boolean result;
                try {
                    result = list.get(i).b(bufferedStream, pool);
                } finally {
                    // The reset runs in finally after every parser, even one that throws, so the
                    // next parser also starts at the mark.
                    bufferedStream.reset();
                }
                if (result) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final void stopGrowingBuffers() {
            RecyclableBufferedInputStream bufferedStream = this.stream.bufferedStream;
            synchronized (bufferedStream) {
                // Setting markLimit to the current buffer length caps the mark window at what is
                // already buffered. The update is done under the stream's own monitor.
                bufferedStream.markLimit = bufferedStream.buf.length;
            }
        }

        @Override
        public final int getImageOrientation() throws IOException {
            RecyclableBufferedInputStream bufferedStream = this.stream.bufferedStream;
            bufferedStream.reset();
            // The parser loop is done by Glide's ImageHeaderParserUtils, which also receives the
            // array pool.
            return com.bumptech.glide.load.ImageHeaderParserUtils.getOrientation(this.parsers, bufferedStream, this.arrayPool);
        }

        @Override
        public final ImageHeaderParser.ImageType getImageType() throws IOException {
            RecyclableBufferedInputStream bufferedStream = this.stream.bufferedStream;
            bufferedStream.reset();
            return com.bumptech.glide.load.ImageHeaderParserUtils.getType(this.parsers, bufferedStream, this.arrayPool);
        }
    }

    /**
     * Reads from an in-memory ByteBuffer and rewinds its position to 0 before each use. Alpha and
     * orientation parsers read the buffer directly, with no pooled stream.
     */
    public static final class ByteBufferImageReader implements ImageReader {
        public final ByteArrayPool arrayPool;
        public final ByteBuffer buffer;
        public final List<ImageHeaderParser> parsers;

        public ByteBufferImageReader(ByteBuffer byteBuffer, ArrayList arrayList, ByteArrayPool pool) {
            this.buffer = byteBuffer;
            this.parsers = arrayList;
            this.arrayPool = pool;
        }

        @Override
        public final Bitmap decodeBitmap(BitmapFactory.Options options) {
            ByteBuffer byteBuffer = ByteBufferUtil.rewind(this.buffer);
            // ByteBufferStream exposes the rewound buffer as an InputStream for decodeStream.
            return BitmapDecodeUtils.decodeStream(new ByteBufferUtil.ByteBufferStream(byteBuffer), options, this);
        }

        @Override
        public final boolean hasAlpha() throws IOException {
            ByteBuffer byteBuffer = ByteBufferUtil.rewind(this.buffer);
            ByteArrayPool pool = this.arrayPool;
            // A null from rewind gives false here, and -1 in getImageOrientation, without any
            // parser being asked.
            if (byteBuffer == null) {
                return false;
            }
            List<ImageHeaderParser> list = this.parsers;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                boolean result;
                try {
                    result = list.get(i).d(byteBuffer, pool);
                } finally {
                    // Rewinding in finally means the next parser, or a later call, sees position 0
                    // even after a throw.
                    ByteBufferUtil.rewind(byteBuffer);
                }
                if (result) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final void stopGrowingBuffers() {
        }

        @Override
        public final int getImageOrientation() throws IOException {
            ByteBuffer byteBuffer = ByteBufferUtil.rewind(this.buffer);
            ByteArrayPool pool = this.arrayPool;
            if (byteBuffer == null) {
                return -1;
            }
            List<ImageHeaderParser> list = this.parsers;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                int orientation;
                try {
                    orientation = list.get(i).getOrientation(byteBuffer, pool);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
                if (orientation != -1) {
                    return orientation;
                }
            }
            return -1;
        }

        @Override
        public final ImageHeaderParser.ImageType getImageType() throws IOException {
            // The rewound buffer goes to Glide's ImageHeaderParserUtils.getType, which loops over
            // the parsers itself.
            return com.bumptech.glide.load.ImageHeaderParserUtils.getType(this.parsers, ByteBufferUtil.rewind(this.buffer));
        }
    }
}

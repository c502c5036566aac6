/*
 * Base for message types whose builders merge data from a CodedInputStream. The generic mergeFrom
 * only forwards to the subclass's doMergeFrom, so the builder returned is the subclass's own type.
 * LimitedInputStream wraps a byte-array stream and caps how many bytes reads and skips may
 * consume, counting the cap down as data passes.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public abstract class AbstractMessage implements MessageType {

    public static abstract class AbstractBuilder<BuilderType extends AbstractBuilder> implements MessageType.Builder {

        // Stream that stops after a fixed number of bytes.
        public static final class LimitedInputStream extends FilterInputStream {
            public int limit;

            public LimitedInputStream(
                    ByteArrayInputStream arg1,
                    int i) {
                super(arg1);
                this.limit = i;
            }

            @Override
            public final int available() throws IOException {

                // Reports no more than the remaining cap; for example, 10 buffered bytes with a
                // limit of 4 gives 4.
                return Math.min(super.available(), this.limit);
            }

            @Override
            public final int read(byte[] arr_b, int start, int count) throws IOException {
                // Once the cap is used up, the stream reports end of data even if the underlying
                // stream holds more bytes.
                if (this.limit <= 0) {
                    return -1;
                }
                // The request is shortened to the cap, and only a non-negative count is
                // subtracted, so an end-of-stream -1 leaves the limit unchanged. With limit 5 and
                // count 8, at most 5 bytes are read and the limit falls to 0.
                int v2 = super.read(arr_b, start, Math.min(count, this.limit));
                if (v2 >= 0) {
                    this.limit -= v2;
                }
                return v2;
            }

            @Override
            public final long skip(long count) throws IOException {
                long v2 = super.skip(Math.min(count, ((long) this.limit)));
                if (v2 >= 0L) {
                    this.limit = (int) (((long) this.limit) - v2);
                }
                return v2;
            }

            @Override
            public final int read() throws IOException {
                if (this.limit <= 0) {
                    return -1;
                }
                int v0 = super.read();
                if (v0 >= 0) {
                    --this.limit;
                }
                return v0;
            }
        }

        public abstract BuilderType doMergeFrom(
                CodedInputStream codedInputStream,
                HandlerRegistry handlerRegistry) throws IOException;

        @Override
        public MessageType.Builder mergeFrom(CodedInputStream p1, HandlerRegistry p2) throws IOException {
            return this.doMergeFrom(p1, p2);
        }
    }
}

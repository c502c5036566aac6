/*
 * Base for ByteReader in which close and flushBuffer do nothing and reset is unsupported. Mark
 * support depends on the reader being a ByteReaders.MarkableReader.
 */
package unnamed;

public abstract class AbstractByteReader implements ByteReader {
    @Override
    public void close() {
    }

    @Override
    public void flushBuffer() {
    }

    /**
     * Fails with IndexOutOfBoundsException when fewer than bytes remain, before any read is
     * attempted.
     */
    public final void ensureAvailable(int bytes) {
        if (remaining() < bytes) {
            throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public boolean markSupported() {
        return this instanceof ByteReaders.MarkableReader;
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }
}

/*
 * Wraps a media3 ExtractorInput so that reported positions and length are relative to a fixed
 * offset, letting an extractor treat a later point in the stream as position zero. Every read,
 * peek and skip goes straight to the delegate with unchanged arguments; only getLength,
 * getPosition and getPeekPosition subtract the offset. Because of this pure delegation the wrapper
 * keeps no read state of its own and both objects always move together.
 */
package unnamed;

import com.google.common.base.Preconditions;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/**
 * 带偏移的输入包装器
 */
public final class OffsetExtractorInput implements ExtractorInput {
    public final ExtractorInput delegate;
    public final long offset;

    public OffsetExtractorInput(ExtractorInput input, long offset) {
        this.delegate = input;
        // An offset beyond the delegate's current position fails with IllegalArgumentException, so
        // getPosition starts non-negative; position 1000 with offset 1200 is rejected.
        Preconditions.checkArgument(input.getPosition() >= offset);
        this.offset = offset;
    }

    @Override
    public final void peekFully(byte[] buffer, int i, int i2) throws IOException {
        // Buffer offsets and lengths refer to the byte array, not the stream, so they pass through
        // without adjustment.
        this.delegate.peekFully(buffer, i, i2);
    }

    @Override
    public final int peek(byte[] buffer, int i, int i2) throws IOException {
        return this.delegate.peek(buffer, i, i2);
    }

    @Override
    public final boolean d(int i, boolean flag) throws IOException {
        return this.delegate.d(i, flag);
    }

    @Override
    public final boolean peekFully(byte[] buffer, int i, int i2, boolean flag) throws IOException {
        return this.delegate.peekFully(buffer, i, i2, flag);
    }

    @Override
    public final void resetPeekPosition() {
        this.delegate.resetPeekPosition();
    }

    /**
     * Length, position and getPeekPosition() subtract offset. With delegate position 1000 and offset 400,
     * getPosition() returns 600.
     */
    @Override
    public final long getLength() {
        return this.delegate.getLength() - this.offset;
    }

    @Override
    public final long getPosition() {
        return this.delegate.getPosition() - this.offset;
    }

    @Override
    public final boolean readFully(byte[] buffer, int i, int i2, boolean flag) throws IOException {
        return this.delegate.readFully(buffer, i, i2, flag);
    }

    @Override
    public final long getPeekPosition() {
        // The peek position shifts by the same offset as the read position, so the gap between
        // them is unchanged.
        return this.delegate.getPeekPosition() - this.offset;
    }

    @Override
    public final void advancePeekPosition(int i) throws IOException {
        // Advance and skip counts are relative, so they need no offset adjustment; skipping 10
        // bytes moves both the delegate and the wrapped position by 10.
        this.delegate.advancePeekPosition(i);
    }

    @Override
    public final int skip(int i) throws IOException {
        return this.delegate.skip(i);
    }

    @Override
    public final void skipFully(int i) throws IOException {
        this.delegate.skipFully(i);
    }

    @Override
    public final int read(byte[] buffer, int i, int i2) throws IOException {
        return this.delegate.read(buffer, i, i2);
    }

    @Override
    public final void readFully(byte[] buffer, int i, int i2) throws IOException {
        this.delegate.readFully(buffer, i, i2);
    }
}

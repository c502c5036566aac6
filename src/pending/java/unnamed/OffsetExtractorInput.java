package unnamed;

import com.google.common.base.Preconditions;

import java.io.IOException;

/**
 * 带偏移的输入包装器
 */
public final class OffsetExtractorInput implements x94 {
    public final x94 delegate;
    /**
     * Fixed at construction. Every shifted value subtracts this same amount.
     */
    public final long offset;

    public OffsetExtractorInput(x94 input, long offset) {
        this.delegate = input;
        // Rejects an offset beyond the delegate's current position with IllegalArgumentException,
        // so getPosition() starts at zero or more.
        Preconditions.checkArgument(input.getPosition() >= offset);
        this.offset = offset;
    }

    /**
     * Reads, peeks and skips pass straight to the delegate. Only reported positions and lengths
     * are shifted.
     */
    @Override
    public final void a(int i, int i2, byte[] buffer) throws IOException {
        this.delegate.a(i, i2, buffer);
    }

    @Override
    public final int c(int i, int i2, byte[] buffer) throws IOException {
        return this.delegate.c(i, i2, buffer);
    }

    @Override
    public final boolean d(int i, boolean flag) throws IOException {
        return this.delegate.d(i, true);
    }

    @Override
    public final boolean e(byte[] buffer, int i, int i2, boolean flag) throws IOException {
        return this.delegate.e(buffer, i, i2, flag);
    }

    @Override
    public final void g() {
        this.delegate.g();
    }

    /**
     * Length, position and j() subtract offset. With delegate position 1000 and offset 400,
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
    public final boolean h(byte[] buffer, int i, int i2, boolean flag) throws IOException {
        return this.delegate.h(buffer, 0, i2, flag);
    }

    @Override
    public final long j() {
        return this.delegate.j() - this.offset;
    }

    @Override
    public final void k(int i) throws IOException {
        this.delegate.k(i);
    }

    @Override
    public final int l(int i) throws IOException {
        return this.delegate.l(i);
    }

    @Override
    public final void m(int i) throws IOException {
        this.delegate.m(i);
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

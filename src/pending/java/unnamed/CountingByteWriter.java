/*
 * ByteOutput that forwards each write to a Buffer2 while keeping a count of bytes written and of
 * space left from the starting budget.
 */
package unnamed;

public final class CountingByteWriter implements ByteOutput {
    public final Buffer2 output;
    public int remaining;

    public int written;

    public CountingByteWriter(int arg1, Buffer2 arg2) {
        this.output = arg2;
        this.remaining = arg1;
    }

    @Override
    public final int bytesWritten() {

        return this.written;
    }

    @Override
    public final int spaceLeft() {
        return this.remaining;
    }

    @Override
    public final void writeByte(byte b) {
        this.output.writeByte(b);
        // Counters change only after the underlying write returns, so a write that throws leaves
        // them untouched. remaining is never checked and can go below zero.
        --this.remaining;
        ++this.written;
    }

    @Override
    public final void write(byte[] arr_b, int i, int i1) {
        this.output.write(arr_b, i, i1);
        this.remaining -= i1;
        this.written += i1;
    }
}

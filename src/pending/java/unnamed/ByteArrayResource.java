/*
 * Wraps a caller-supplied byte array as a ResourceHolder, reporting the array's length as its size
 * and byte[] as its class.
 */
package unnamed;

public final class ByteArrayResource implements ResourceHolder<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bArr) {
        // Null is rejected here, so getSize and get always have an array.
        Preconditions4.checkNotNullWithMessage(bArr, "Argument must not be null");
        this.bytes = bArr;
    }

    @Override
    public final int getSize() {
        return this.bytes.length;
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public final byte[] get() {
        // Returns the stored array itself, not a copy, so callers share it and can change its
        // contents.
        return this.bytes;
    }
}

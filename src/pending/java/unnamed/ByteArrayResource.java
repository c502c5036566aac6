package unnamed;

public final class ByteArrayResource implements ResourceHolder<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bArr) {
        // Null is rejected here, so getSize and get always have an array.
        Preconditions4.checkNotNullWithMessage(bArr, "Argument must not be null");
        this.bytes = bArr;
    }

    @Override // unnamed.ResourceHolder
    public final int getSize() {
        return this.bytes.length;
    }

    @Override // unnamed.ResourceHolder
    public final void recycle() {
    }

    @Override // unnamed.ResourceHolder
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override // unnamed.ResourceHolder
    public final byte[] get() {
        return this.bytes;
    }
}

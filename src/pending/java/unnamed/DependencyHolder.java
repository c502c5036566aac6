/*
 * Bundles a BitmapReusePool and a ByteArrayPool as a FrameDecoder.BitmapSupplier; it only stores
 * the two references.
 */
package unnamed;

public final class DependencyHolder implements FrameDecoder.BitmapSupplier {
    public final BitmapReusePool host;
    public final ByteArrayPool options;

    public DependencyHolder(BitmapReusePool host, ByteArrayPool options) {
        this.host = host;
        this.options = options;
    }
}

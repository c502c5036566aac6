/*
 * Turns a GIF resource into a byte-array resource holding the decoder's raw data, sharing the
 * buffer's backing array when it matches exactly and copying it otherwise.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Turns a GIF resource into a resource holding its bytes.
 */
public final class ByteBufferTransformer implements ResourceTransformer {
    public static final int DEFAULT = 0;

    @Override
    public ResourceHolder transform(ResourceHolder resource, ResourceOptions options) {
        ByteBuffer byteBuffer = ((GifDrawable) resource.get()).state.decoder.getData();
        ByteBufferHelper.SafeArray safeArray = (byteBuffer.isReadOnly() || !byteBuffer.hasArray()) ? null : new ByteBufferHelper.SafeArray(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
        byte[] bytes;
        // Sharing needs a writable, array-backed buffer with offset 0 and a limit equal to the
        // array length; with a 100-byte array and a limit of 80, 80 bytes are copied instead.
        if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.length) {
            bytes = byteBuffer.array();
        } else {
            // Reading through a read-only duplicate from position 0 leaves the decoder buffer's
            // own position untouched.
            byteBuffer = byteBuffer.asReadOnlyBuffer();
            bytes = new byte[byteBuffer.limit()];
            byteBuffer.position(0);
            byteBuffer.get(bytes);
        }
        return new ByteArrayResource(bytes);
    }
}

/*
 * Converter that wraps the byte array in a ByteBuffer, so the buffer shares the array rather than
 * copying it.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferConverter implements ByteArrayModelLoader.ByteArrayConverter {

    @Override
    public final Class<ByteBuffer> getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public final Object convert(byte[] bArr) {
        return ByteBuffer.wrap(bArr);
    }
}

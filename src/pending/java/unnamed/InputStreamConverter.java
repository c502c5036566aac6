/*
 * Converter that exposes the byte array as a ByteArrayInputStream reading from the array itself;
 * each convert call gives a fresh stream positioned at the start.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class InputStreamConverter implements ByteArrayModelLoader.ByteArrayConverter {

    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final Object convert(byte[] bArr) {
        return new ByteArrayInputStream(bArr);
    }
}

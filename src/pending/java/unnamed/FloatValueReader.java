/*
 * Reads a float value from JSON by handing the reader and scale to ValueReader. isSupportedFormat
 * accepts 1, rejects 0, and reports any other code as illegal before rejecting it.
 */
package unnamed;

import java.io.IOException;

public final class FloatValueReader implements FloatValueReaderBase {
    public static final FloatValueReader instance = new FloatValueReader();
    public static final ByteBuffer2 buffer = new ByteBuffer2(1022);

    @Override
    public Object parse(JsonReader2 reader, float scale) throws IOException {
        return ValueReader.readValue(reader, scale);
    }

    public static final boolean isSupportedFormat(int format) {
        if (format != 0) {
            if (format == 1) {
                return true;
            } else {
                IllegalState.report("Illegal format integer");
                return false;
            }
        } else {
            return false;
        }
    }
}

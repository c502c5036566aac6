/*
 * Writes a ByteBuffer to a file, returning true on success and false when the write throws
 * IOException.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferFileEncoder implements FileProcessor {
    @Override
    public final boolean write(Object data, File file, EncodeOptions options) {
        Object buffer;
        // An argument that is not a ByteBuffer throws ClassCastException instead of returning
        // false.
        buffer = (ByteBuffer) data;
        try {
            ByteBufferIo.writeToFile((ByteBuffer) buffer, file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
            }
            return false;
        }
    }


}

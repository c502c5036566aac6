/*
 * Contract for a body that reports its content type and opens an output stream for given options.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface BodyWriter {
    String getContentType();

    OutputStream openOutputStream(StreamTarget.Options options) throws IOException;
}

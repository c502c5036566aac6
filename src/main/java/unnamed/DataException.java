/*
 * An IOException subtype that carries only a message and no cause.
 */
package unnamed;

import java.io.IOException;

public final class DataException extends IOException {
    public DataException(String message) {
        super(message);
    }
}

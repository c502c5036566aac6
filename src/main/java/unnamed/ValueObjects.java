/*
 * Static helpers for reading ValueObject strings with a fallback and for raising
 * InvalidObjectException.
 */
package unnamed;

import com.tnkfactory.framework.vo.ValueObject;

import java.io.InvalidObjectException;

public final class ValueObjects {
    public static String getStringOrDefault(String label, ValueObject valueObject, String key, String defaultValue) {
        // Throws NullPointerException if label is null, before the lookup.
        label.getClass();
        return valueObject.getString(key, defaultValue);
    }

    public static void throwInvalidObject(int index, String message) throws InvalidObjectException {
        // Always throws; message "bad entry " with index 4 yields "bad entry 4.".
        throw new InvalidObjectException(new StringBuilder(message).append(index).append('.').toString());
    }
}

/*
 * Tagged holder that records whether it was built from a string or from a byte array.
 * getStringValue returns the string only for the string kind and throws IllegalStateException for
 * the other kind, with a message naming both kinds.
 */
package unnamed;

import java.util.Objects;

/**
 * Holds either a string value or an array buffer.
 */
public final class DataAccessor {
    private static final int ACCESSOR_TYPE_STRING = 0;
    private static final int ACCESSOR_TYPE_ARRAY_BUFFER = 1;

    public final String stringValue;
    /**
     * 0 for a string or 1 for a byte array, set once by whichever constructor ran.
     */
    public final int accessorType;

    public DataAccessor(String stringValue) {
        this.stringValue = stringValue;
        this.accessorType = ACCESSOR_TYPE_STRING;
    }

    public DataAccessor(byte[] arrayBuffer) {
        // A null array throws NullPointerException here, before any field is assigned.
        Objects.requireNonNull(arrayBuffer);
        this.stringValue = null;
        this.accessorType = ACCESSOR_TYPE_ARRAY_BUFFER;
    }

    public final String getStringValue() {
        if (accessorType != ACCESSOR_TYPE_STRING) {
            throw new IllegalStateException(
                    "Wrong data accessor type detected. "
                            + typeEnumToString(accessorType) + " expected, but got "
                            + typeEnumToString(ACCESSOR_TYPE_STRING)
            );
        }
        return stringValue;
    }

    /**
     * Turns the type code into a name for error messages; codes other than 0 and 1 give "Unknown".
     */
    private String typeEnumToString(int typeEnum) {
        switch (typeEnum) {
            case ACCESSOR_TYPE_STRING:
                return "String";
            case ACCESSOR_TYPE_ARRAY_BUFFER:
                return "ArrayBuffer";
            default:
                return "Unknown";
        }
    }


}

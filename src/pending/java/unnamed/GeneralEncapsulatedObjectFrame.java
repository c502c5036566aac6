/*
 * ID3 frame with id GEOB carrying a mime type, filename, description and raw data, compared and
 * hashed by value over all four fields.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * GEOB (encapsulated object) frame.
 */

public final class GeneralEncapsulatedObjectFrame extends Id3Frame {

    public final String mimeType;
    public final String filename;
    public final String description;
    public final byte[] data;

    public GeneralEncapsulatedObjectFrame(String mimeType, String filename, String description,
                                          byte[] data) {
        super("GEOB");
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so equality needs the same runtime class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GeneralEncapsulatedObjectFrame other = (GeneralEncapsulatedObjectFrame) o;
        // Only mimeType may be null; filename and description are dereferenced and must be
        // non-null. The data array is compared by content, not by reference.
        return Objects.equals(mimeType, other.mimeType)
                && filename.equals(other.filename)
                && description.equals(other.description)
                && Arrays.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals, in the same order, with a null mimeType
        // contributing 0, so equal frames hash alike.
        int result = 17;
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        result = 31 * result + filename.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + Arrays.hashCode(data);
        return result;
    }

    @Override
    public String toString() {
        // The data bytes are left out of the text.
        return id
                + ": mimeType="
                + mimeType
                + ", filename="
                + filename
                + ", description="
                + description;
    }

}

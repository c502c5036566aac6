/*
 * An immutable width and height pair in which -1 marks an unspecified dimension. Equality compares
 * both values, and the hash rotates the width by 16 bits before XOR with the height.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class Size2 {
    public static final Size2 UNSPECIFIED = new Size2(-1, -1);
    public final int height;
    public final int width;

    static {
        new Size2(0, 0);
        ColorFormat.toKey(0);
        ColorFormat.toKey(1);
    }

    public Size2(int width, int height) {
        // Any negative value other than -1 fails with IllegalArgumentException.
        Preconditions.checkArgument((width == -1 || width >= 0) && (height == -1 || height >= 0));
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (this != object) {
            if (object instanceof Size2) {
                Size2 fVar = (Size2) object;
                if (this.width == fVar.width && this.height == fVar.height) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int width = this.width;
        // Example: width 1 and height 2 give 65536 ^ 2 = 65538.
        return this.height ^ ((width >>> 16) | (width << 16));
    }

    @Override
    public final String toString() {
        // For example "1920x1080"; UNSPECIFIED prints as "-1x-1".
        return this.width + "x" + this.height;
    }
}

/*
 * Mutable width and height pair that prints as "WxH"; the no-argument constructor gives 1x1.
 */
package unnamed;

public final class FloatSize {
    public float height;
    public float width;

    public FloatSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }

    public FloatSize() {
        this(1.0f, 1.0f);
    }
}

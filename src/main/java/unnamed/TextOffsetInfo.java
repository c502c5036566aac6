/*
 * Immutable holder for a text label and its x and y float offsets, all set once in the
 * constructor.
 */
package unnamed;

public final class TextOffsetInfo {
    public TextOffsetInfo(String tag, float offsetX, float offsetY) {
        super();
        this.label = tag;
        this.offsetY = offsetY;
        this.offsetX = offsetX;
    }

    public final String label;
    public final float offsetY;
    public final float offsetX;
}

/*
 * Describes one named path within a shape layer by its index, path data and hidden flag, and turns
 * itself into a ShapeContent for a given host and layer.
 */
package unnamed;

public final class ShapePath implements PaymentIntentFactory {
    public final int index;
    public final ShapeData pathData;
    public final String shapeName;
    public final boolean hidden;

    public ShapePath(String str, int i, ShapeData shapeData, boolean z) {
        this.shapeName = str;
        this.index = i;
        this.pathData = shapeData;
        this.hidden = z;
    }

    @Override
    public final NamedTreeNode create(LayerDrawableHost host, CompositionData composition, ShapeLayer layer) {
        // The composition argument is not used, and the new content keeps a reference to this
        // description.
        return new ShapeContent(host, layer, this);
    }

    @Override
    public final String toString() {
        // Only name and index are printed, not the path data or the hidden flag.
        return AppendHelper.finish(new StringBuilder("ShapePath{name=").append(this.shapeName).append(", index="), this.index, '}');
    }
}

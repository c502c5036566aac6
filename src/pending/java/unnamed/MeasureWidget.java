/*
 * Dimension node for a widget, horizontal for a HorizontalRun and vertical otherwise, that
 * resolves to one size and notifies its dependents.
 */
package unnamed;

import java.util.ArrayList;

public class MeasureWidget extends ResolvableNode {
    public int widgetCount;

    public MeasureWidget(ConstraintWidgetBase widget) {
        super(widget);
        if (widget instanceof HorizontalRun) {
            this.type = ResolvableNode.Type.HORIZONTAL_DIMENSION;
        } else {
            this.type = ResolvableNode.Type.VERTICAL_DIMENSION;
        }
    }

    @Override
    public final void resolve(int size) {
        // Only the first resolve sets the value and updates each dependent; later calls are
        // ignored.
        if (!this.resolved) {
            this.resolved = true;
            this.value = size;
            for (Dependent runnable : (ArrayList<Dependent>) this.dependencies) {
                runnable.update(runnable);
            }
        }
    }
}

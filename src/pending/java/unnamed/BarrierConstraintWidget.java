/*
 * Barrier helper reference that stores a side and a margin. When apply runs, it copies them into a
 * lazily created BarrierWidget.
 */
package unnamed;

public final class BarrierConstraintWidget extends HelperWidgetReference {

    public BarrierConstraintWidget(LayoutState layout) {
        super(layout, LayoutState.Helper.BARRIER);
    }

    public LayoutState.Direction barrierSide;
    public int barrierMargin;
    public BarrierWidget barrierHelper;

    @Override
    public final WidgetGroup getHelper() {
        if (barrierHelper == null) {
            barrierHelper = new BarrierWidget();
        }
        return barrierHelper;
    }

    @Override
    public final void apply() {
        // Makes sure barrierHelper exists before its fields are written below.
        getHelper();
        // The side maps to an integer type: RIGHT and END give 1, TOP gives 2, BOTTOM gives 3, and
        // any side not listed stays 0.
        int type = 0;
        switch (barrierSide) {
            case RIGHT:
            case END: type = 1; break;
            case TOP: type = 2; break;
            case BOTTOM: type = 3; break;
        }
        final BarrierWidget barrierHelper = this.barrierHelper;
        barrierHelper.barrierType = type;
        barrierHelper.margin = barrierMargin;
    }

    @Override
    public final WidgetReference setMargin(int margin) {
        barrierMargin = margin;
        return this;
    }

    @Override
    public final WidgetReference setMarginFloat(Float margin) {
        // A float margin goes through the layout's convertDimension before it is stored as an int.
        barrierMargin = layout.convertDimension(margin);
        return this;
    }
}

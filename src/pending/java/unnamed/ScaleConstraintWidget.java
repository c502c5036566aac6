/*
 * For each referenced ID, resets the widget the layout returns and constrains its top and bottom
 * edges to this helper's targets, using 0 when no target is set, then applies percent as a
 * vertical bias.
 */
package unnamed;

import java.util.Iterator;

public final class ScaleConstraintWidget extends HelperWidgetReference {
    public float percent;

    public ScaleConstraintWidget(LayoutState layout, LayoutState.Helper type) {
        super(layout, type);
    }

    @Override
    public final void apply() {
        Integer associatedBitmap = 0;
        Iterator iterator = referencedIds.iterator();

        while (iterator.hasNext()) {
            Object helperId = iterator.next();
            WidgetReference helper = layout.getViewCore(helperId);
            helper.reset();
            // For the top edge, topToTop wins. Otherwise topToBottom is written straight into the
            // fields, with lastConstraint set. If neither is set, the edge falls back to
            // topToTop(0).
            if (topToTopTarget != null) {
                helper.topToTop(topToTopTarget);
            } else if (topToBottomTarget != null) {
                helper.lastConstraint = LayoutState.Constraint.TOP_TO_BOTTOM;
                helper.topToBottomTarget = topToBottomTarget;
            } else {
                helper.topToTop(associatedBitmap);
            }

            if (bottomToTopTarget != null) {
                helper.lastConstraint = LayoutState.Constraint.BOTTOM_TO_TOP;
                helper.bottomToTopTarget = bottomToTopTarget;
            } else if (bottomToBottomTarget != null) {
                helper.bottomToBottom(bottomToBottomTarget);
            } else {
                helper.bottomToBottom(associatedBitmap);
            }

            float percent = this.percent;
            // A percent of exactly 0.5 leaves the bias as reset left it; for example, 0.3 sets
            // verticalBias to 0.3.
            if (percent != 0.5F) {
                helper.verticalBias = percent;
            }
        }

    }

}

/*
 * Collects flow-layout settings on a helper reference and copies them onto a lazily created
 * FlowLayoutWidget when applied. Fields start at sentinel defaults: -1 for gaps, paddings and
 * spacings, 0 for the alignment, gap and bias styles, 2 for the horizontal and vertical styles,
 * and 0.5 for biases and gap offsets. apply copies a field only when it differs from its default,
 * so the widget keeps its own value for anything never set. Orientation and horizontalAlign are
 * always copied. A VERTICAL_FLOW helper starts with orientation 1, and any other type starts with
 * 0.
 */
package unnamed;

import java.util.HashMap;

public final class FlowHelperWidget extends HelperWidgetReference {

    /**
     * Null until getWidget first runs; after that it holds the same instance for the life of this
     * helper.
     */
    public FlowLayoutWidget flowWidget;
    public int horizontalAlign = 0;
    public int horizontalGap = -1;
    public int verticalGap = -1;
    public int horizontalPadding = -1;
    public int verticalPadding = -1;
    public int wrapGap = -1;
    public int verticalBiasGap = -1;
    public int horizontalStyle = 2;
    public int verticalStyle = 2;
    public int horizontalAlignStyle = 0;
    public int verticalAlignStyle = 0;
    public int horizontalGapStyle = 0;
    public int verticalGapStyle = 0;
    public int horizontalBiasStyle = 0;
    public int verticalBiasStyle = 0;
    public int wrapSpacing = -1;
    public int orientation = 0;
    public float horizontalBias = 0.5f;
    public float verticalBias = 0.5F;
    public float horizontalGapOffset = 0.5f;
    public float verticalGapOffset = 0.5f;
    public HashMap<String, Float> primaryWeights;
    public HashMap<String, Float> secondaryWeights;
    public HashMap<String, Float> tertiaryWeights;

    public FlowHelperWidget(LayoutState layout, LayoutState.HelperType type) {
        super(layout, type);
        if (type == LayoutState.HelperType.VERTICAL_FLOW) {
            this.orientation = 1;
        }
    }

    @Override
    public void apply() {
        // Called for its side effect: it guarantees that flowWidget exists before applyToWidget
        // and the field copies below use it.
        this.getWidget();
        this.applyToWidget(this.flowWidget);
        FlowLayoutWidget widget = this.flowWidget;
        widget.orientation = this.orientation;
        widget.horizontalAlign = this.horizontalAlign;
        // Example: wrapSpacing left at -1 leaves widget.wrapSpacing untouched, while 8 overwrites
        // it. A value explicitly set to its sentinel can never be pushed to the widget.
        if (this.wrapSpacing != -1) {
            widget.wrapSpacing = this.wrapSpacing;
        }
        if (this.horizontalGapStyle != 0) {
            widget.horizontalGapStyle = this.horizontalGapStyle;
        }
        if (this.horizontalBiasStyle != 0) {
            widget.horizontalBiasStyle = this.horizontalBiasStyle;
        }
        if (this.verticalGapStyle != 0) {
            widget.verticalGapStyle = this.verticalGapStyle;
        }
        if (this.verticalBiasStyle != 0) {
            widget.verticalBiasStyle = this.verticalBiasStyle;
        }
        if (this.verticalAlignStyle != 0) {
            widget.verticalAlignStyle = this.verticalAlignStyle;
        }
        if (this.horizontalAlignStyle != 0) {
            widget.horizontalAlignStyle = this.horizontalAlignStyle;
        }
        // The float settings, including the inherited base biases, treat 0.5 as unset and compare
        // exactly, so a bias of 0.5 is never copied.
        if (this.baseHorizontalBias != 0.5F) {
            widget.baseHorizontalBias = this.baseHorizontalBias;
        }
        if (this.horizontalGapOffset != 0.5F) {
            widget.horizontalGapOffset = this.horizontalGapOffset;
        }
        if (this.verticalGapOffset != 0.5F) {
            widget.verticalGapOffset = this.verticalGapOffset;
        }
        if (this.baseVerticalBias != 0.5F) {
            widget.baseVerticalBias = this.baseVerticalBias;
        }
        if (this.horizontalBias != 0.5F) {
            widget.horizontalBias = this.horizontalBias;
        }
        if (this.verticalBias != 0.5F) {
            widget.verticalBias = this.verticalBias;
        }
        if (this.verticalStyle != 2) {
            widget.verticalStyle = this.verticalStyle;
        }
        if (this.horizontalStyle != 2) {
            widget.horizontalStyle = this.horizontalStyle;
        }
        if (this.horizontalGap != -1) {
            widget.horizontalGap = this.horizontalGap;
        }
        if (this.verticalGap != -1) {
            widget.verticalGap = this.verticalGap;
        }
        if (this.horizontalPadding != -1) {
            widget.horizontalPadding = this.horizontalPadding;
        }
        if (this.verticalPadding != -1) {
            widget.verticalPadding = this.verticalPadding;
        }
        if (this.wrapGap != -1) {
            widget.wrapGap = this.wrapGap;
        }
        if (this.verticalBiasGap != -1) {
            widget.verticalBiasGap = this.verticalBiasGap;
        }
        this.applyWidgetState();
    }

    @Override
    public final WidgetGroup getWidget() {
        // Repeated calls return the same widget, so settings applied by an earlier apply stay on
        // it.
        if (this.flowWidget == null) {
            this.flowWidget = new FlowLayoutWidget();
        }
        return this.flowWidget;
    }
}

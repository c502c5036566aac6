/*
 * Carries grid settings from a ConstraintLayout state helper into a GridCore widget. The caller
 * fills the fields, and apply() copies them into the widget: it first calls getHelperWidget() so
 * the GridCore exists, and it calls applyBase() last. Zero counts, zero gaps and null or empty
 * strings leave the widget's value as it is. Row or column counts above 50 and negative gaps are
 * also ignored. Flags and all padding values are written on every call.
 */
package unnamed;

import androidx.constraintlayout.core.state.HelperReference;
import androidx.constraintlayout.core.state.State;
import androidx.constraintlayout.core.utils.GridCore;
import androidx.constraintlayout.core.widgets.HelperWidget;

public final class ConstraintLayoutHelper extends HelperReference {
    public GridCore constraintWidget;
    /**
     * Copied to the widget's mOrientation, but only when it is 0 or 1.
     */
    public int widthMode;
    public int rowCount;
    public int columnCount;
    /**
     * Written to mHorizontalGaps.
     */
    public float horizontalWeight;
    /**
     * Written to mVerticalGaps.
     */
    public float verticalWeight;
    /**
     * Written to mFlags on every apply.
     */
    public int verticalBias;
    /**
     * Goes to the widget's mRowWeights.
     */
    public String leftLabel;
    /**
     * Goes to the widget's mColumnWeights.
     */
    public String topLabel;
    /**
     * Goes to the widget's mSpans.
     */
    public String rightLabel;
    /**
     * Goes to the widget's mSkips.
     */
    public String contentDescription;
    /**
     * Written to mPaddingStart and to both resolved left and right paddings.
     */
    public int marginLeft = 0;
    /**
     * Written to mPaddingEnd.
     */
    public int marginTop = 0;
    /**
     * Written to mPaddingTop.
     */
    public int marginRight = 0;
    /**
     * Written to mPaddingBottom.
     */
    public int marginBottom = 0;

    public ConstraintLayoutHelper(State state, State.Helper type) {
        super(state, type);
        // A ROW helper starts with one row and a COLUMN helper with one column. Other types leave
        // both counts at 0, which apply treats as unset.
        if (type == State.Helper.ROW) {
            this.rowCount = 1;
        } else if (type == State.Helper.COLUMN) {
            this.columnCount = 1;
        }
    }

    @Override
    public final void apply() {
        getHelperWidget();
        GridCore constraintWidget = this.constraintWidget;
        int widthMode = this.widthMode;
        constraintWidget.getClass();
        if (widthMode == 0 || widthMode == 1) {
            constraintWidget.mOrientation = widthMode;
        }
        int rowCount = this.rowCount;
        if (rowCount != 0) {
            GridCore widget = this.constraintWidget;
            if (rowCount > 50) {
                widget.getClass();
            } else if (widget.mRowsSet != rowCount) {
                widget.mRowsSet = rowCount;
                widget.updateActualRowsAndColumns();
                widget.initVariables();
            }
        }
        int columnCount = this.columnCount;
        if (columnCount != 0) {
            GridCore widget = this.constraintWidget;
            if (columnCount > 50) {
                widget.getClass();
            } else if (widget.mColumnsSet != columnCount) {
                widget.mColumnsSet = columnCount;
                widget.updateActualRowsAndColumns();
                widget.initVariables();
            }
        }
        float horizontalWeight = this.horizontalWeight;
        if (horizontalWeight != 0.0f) {
            GridCore widget = this.constraintWidget;
            if (horizontalWeight < 0.0f) {
                widget.getClass();
            } else if (widget.mHorizontalGaps != horizontalWeight) {
                widget.mHorizontalGaps = horizontalWeight;
            }
        }
        float verticalWeight = this.verticalWeight;
        if (verticalWeight != 0.0f) {
            GridCore widget = this.constraintWidget;
            if (verticalWeight < 0.0f) {
                widget.getClass();
            } else if (widget.mVerticalGaps != verticalWeight) {
                widget.mVerticalGaps = verticalWeight;
            }
        }
        String leftLabel = this.leftLabel;
        if (leftLabel != null && !leftLabel.isEmpty()) {
            GridCore widget = this.constraintWidget;
            String leftLabel2 = this.leftLabel;
            String str = widget.mRowWeights;
            if (str == null || !str.equals(leftLabel2)) {
                widget.mRowWeights = leftLabel2;
            }
        }
        String topLabel = this.topLabel;
        if (topLabel != null && !topLabel.isEmpty()) {
            GridCore widget = this.constraintWidget;
            String topLabel2 = this.topLabel;
            String str = widget.mColumnWeights;
            if (str == null || !str.equals(topLabel2)) {
                widget.mColumnWeights = topLabel2;
            }
        }
        String rightLabel = this.rightLabel;
        if (rightLabel != null && !rightLabel.isEmpty()) {
            GridCore widget = this.constraintWidget;
            String rightLabel2 = this.rightLabel;
            String str = widget.mSpans;
            if (str == null || !str.equals(rightLabel2.toString())) {
                // A new spans string clears mExtraSpaceHandled; a new skips string below does the
                // same.
                widget.mExtraSpaceHandled = false;
                widget.mSpans = rightLabel2.toString();
            }
        }
        String contentDescription = this.contentDescription;
        if (contentDescription != null && !contentDescription.isEmpty()) {
            GridCore widget = this.constraintWidget;
            String contentDescription2 = this.contentDescription;
            String str = widget.mSkips;
            if (str == null || !str.equals(contentDescription2)) {
                widget.mExtraSpaceHandled = false;
                widget.mSkips = contentDescription2;
            }
        }
        GridCore widget = this.constraintWidget;
        widget.mFlags = verticalBias;
        int marginLeft = this.marginLeft;
        widget.mPaddingStart = marginLeft;
        widget.mResolvedPaddingLeft = marginLeft;
        widget.mResolvedPaddingRight = marginLeft;
        widget.mPaddingEnd = marginTop;
        widget.mPaddingTop = marginRight;
        widget.mPaddingBottom = marginBottom;
        applyBase();
    }

    @Override
    public final HelperWidget getHelperWidget() {
        if (this.constraintWidget == null) {
            this.constraintWidget = new GridCore();
        }
        return this.constraintWidget;
    }
}

package unnamed;

public final class ConstraintLayoutHelper extends rc5 {
    public i85 constraintWidget;
    public int widthMode;
    public int rowCount;
    public int columnCount;
    public float horizontalWeight;
    public float verticalWeight;
    public int verticalBias;
    public String leftLabel;
    public String topLabel;
    public String rightLabel;
    public String contentDescription;
    public int marginLeft = 0;
    public int marginTop = 0;
    public int marginRight = 0;
    public int marginBottom = 0;

    public ConstraintLayoutHelper(yxc state, yxc.d type) {
        super(state, type);
        if (type == yxc.d.ROW) {
            this.rowCount = 1;
        } else if (type == yxc.d.COLUMN) {
            this.columnCount = 1;
        }
    }

    @Override
    public final void apply() {
        s();
        i85 constraintWidget = this.constraintWidget;
        int widthMode = this.widthMode;
        constraintWidget.getClass();
        if (widthMode == 0 || widthMode == 1) {
            constraintWidget.S0 = widthMode;
        }
        int rowCount = this.rowCount;
        if (rowCount != 0) {
            i85 widget = this.constraintWidget;
            if (rowCount > 50) {
                widget.getClass();
            } else if (widget.J0 != rowCount) {
                widget.J0 = rowCount;
                widget.k0();
                widget.g0();
            }
        }
        int columnCount = this.columnCount;
        if (columnCount != 0) {
            i85 widget = this.constraintWidget;
            if (columnCount > 50) {
                widget.getClass();
            } else if (widget.L0 != columnCount) {
                widget.L0 = columnCount;
                widget.k0();
                widget.g0();
            }
        }
        float horizontalWeight = this.horizontalWeight;
        if (horizontalWeight != 0.0f) {
            i85 widget = this.constraintWidget;
            if (horizontalWeight < 0.0f) {
                widget.getClass();
            } else if (widget.M0 != horizontalWeight) {
                widget.M0 = horizontalWeight;
            }
        }
        float verticalWeight = this.verticalWeight;
        if (verticalWeight != 0.0f) {
            i85 widget = this.constraintWidget;
            if (verticalWeight < 0.0f) {
                widget.getClass();
            } else if (widget.N0 != verticalWeight) {
                widget.N0 = verticalWeight;
            }
        }
        String leftLabel = this.leftLabel;
        if (leftLabel != null && !leftLabel.isEmpty()) {
            i85 widget = this.constraintWidget;
            String leftLabel2 = this.leftLabel;
            String str = widget.O0;
            if (str == null || !str.equals(leftLabel2)) {
                widget.O0 = leftLabel2;
            }
        }
        String topLabel = this.topLabel;
        if (topLabel != null && !topLabel.isEmpty()) {
            i85 widget = this.constraintWidget;
            String topLabel2 = this.topLabel;
            String str = widget.P0;
            if (str == null || !str.equals(topLabel2)) {
                widget.P0 = topLabel2;
            }
        }
        String rightLabel = this.rightLabel;
        if (rightLabel != null && !rightLabel.isEmpty()) {
            i85 widget = this.constraintWidget;
            String rightLabel2 = this.rightLabel;
            String str = widget.Q0;
            if (str == null || !str.equals(rightLabel2.toString())) {
                widget.H0 = false;
                widget.Q0 = rightLabel2.toString();
            }
        }
        String contentDescription = this.contentDescription;
        if (contentDescription != null && !contentDescription.isEmpty()) {
            i85 widget = this.constraintWidget;
            String contentDescription2 = this.contentDescription;
            String str = widget.R0;
            if (str == null || !str.equals(contentDescription2)) {
                widget.H0 = false;
                widget.R0 = contentDescription2;
            }
        }
        i85 widget = this.constraintWidget;
        widget.X0 = verticalBias;
        int marginLeft = this.marginLeft;
        widget.w0 = marginLeft;
        widget.y0 = marginLeft;
        widget.z0 = marginLeft;
        widget.x0 = marginTop;
        widget.u0 = marginRight;
        widget.v0 = marginBottom;
        r();
    }

    @Override
    public final tc5 s() {
        if (this.constraintWidget == null) {
            this.constraintWidget = new i85();
        }
        return this.constraintWidget;
    }
}

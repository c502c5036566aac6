/*
 * Widget group that measures child widgets through a solver system taken from its parent layout.
 * reset marks every stored non-null child as resolved. measureWidget loads the requested behaviors
 * and dimensions into one reused Measure, runs the solver and copies the measured width, height,
 * baseline flag and baseline distance back to the widget.
 */
package unnamed;

public class WidgetContainer extends WidgetGroup {
  public int leftMargin = 0;
  public int topMargin = 0;
  public int rightMargin = 0;
  public int bottomMargin = 0;
  public int startPadding = 0;
  public int endPadding = 0;
  public boolean wrapContent = false;
  public int measuredWidth = 0;
  public int measuredHeight = 0;
  /**
   * Reused by every measureWidget call, so its fields hold results only until the next
   * measurement.
   */
  public final BasicMeasure.Measure measure = new BasicMeasure.Measure();
  public BasicMeasure.SolverSystem measurer = null;

  @Override
  public final void reset() {
    // Only the first mWidgetsCount slots are visited, and empty slots are skipped.
    for (int i = 0; i < this.mWidgetsCount; i++) {
      ConstraintWidget constraintWidget = this.mWidgets[i];
      if (constraintWidget != null) {
        constraintWidget.resolved = true;
      }
    }
  }

  public void onResolveHook(int i, int i2, int i3, int i4) {
  }

  public final void measureWidget(ConstraintWidget widget, ConstraintWidget.DimensionBehavior horizontalBehavior, int horizontalDimension, ConstraintWidget.DimensionBehavior verticalBehavior, int verticalDimension) {
    while (true) {
      BasicMeasure.SolverSystem solverSystem = this.measurer;
      // With no measurer set and a parent present, the parent, cast to ParentLayoutWidget,
      // supplies its solver system, and the loop reads the field again before measuring.
      if (solverSystem == null && this.parent != null) {
        this.measurer = ((ParentLayoutWidget) this.parent).solverSystem;
      } else {
        BasicMeasure.Measure measure = this.measure;
        measure.horizontalBehavior = horizontalBehavior;
        measure.verticalBehavior = verticalBehavior;
        measure.horizontalDimension = horizontalDimension;
        measure.verticalDimension = verticalDimension;
        // The solver fills the measured fields of the same Measure that the next four lines read.
        solverSystem.measure(widget, measure);
        widget.setResolvedWidth(measure.measuredWidth);
        widget.setResolvedHeight(measure.measuredHeight);
        widget.hasBaseline = measure.measuredHasBaseline;
        widget.setBaseline(measure.baselineDistance);
        return;
      }
    }
  }
}

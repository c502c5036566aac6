/*
 * Positions widgets directly from anchors whose final values are already known, without a general
 * solve. resolveHorizontal and resolveVertical walk the dependents of a widget's anchors, and each
 * dependent is measured when isDimensionResolved allows. The dependent is then pinned beside one
 * known anchor, centered between two by applyCenterHorizontal or applyCenterVertical, or stretched
 * by applyHorizontalMatchConstraint or applyVerticalMatchConstraint. Every placement recurses into
 * the resolve method for the placed widget, so final positions spread outward through the graph.
 * All state lives on the widgets and anchors: final values, hasFinalValue, and the per-axis
 * pass-done flags that make later calls for a finished widget return at once.
 */
package unnamed;

import java.util.HashSet;

public final class ConstraintSolver {
   /**
    * Created once at class load; the methods here build a fresh SolverCache for each measure call
    * rather than passing this one.
    */
   public static final BasicMeasure.SolverCache metrics = new BasicMeasure.SolverCache();

   /**
    * Reports whether a widget's size is known without solving, so it can be measured now. An axis
    * counts as resolved when it is FIXED, WRAP_CONTENT or already resolved. It also counts when it
    * is MATCH_CONSTRAINT with default 0, no ratio and a dangling dimension, or MATCH_CONSTRAINT
    * with default 1 and resolved targets. Both axes must resolve, except that a positive ratio
    * lets one resolved axis suffice. For example, ratio 1.5 with a FIXED width and an open
    * MATCH_CONSTRAINT height gives true.
    */
   public static boolean isDimensionResolved(ConstraintWidget widget) {
      ConstraintWidget.DimensionBehavior[] behaviors = widget.dimensionBehaviors;
      ConstraintWidget.DimensionBehavior horizontal = behaviors[0];
      ConstraintWidget.DimensionBehavior vertical = behaviors[1];
      ParentWidget parentWidget = widget.parent;
      ConstraintWidget container;
      if (parentWidget != null) {
         container = (ParentLayoutWidget) parentWidget;
      } else {
         container = null;
      }

      // the parent's behaviours are read but not used
      if (container != null) {
         ConstraintWidget.DimensionBehavior parentBehavior = container.dimensionBehaviors[0];
         ConstraintWidget.DimensionBehavior fixedBehavior = ConstraintWidget.DimensionBehavior.FIXED;
      }

      if (container != null) {
         ConstraintWidget.DimensionBehavior parentBehavior = container.dimensionBehaviors[1];
         ConstraintWidget.DimensionBehavior fixedBehavior = ConstraintWidget.DimensionBehavior.FIXED;
      }

      ConstraintWidget.DimensionBehavior fixed = ConstraintWidget.DimensionBehavior.FIXED;
      boolean horizontalResolved;
      if (horizontal != fixed && !widget.isResolvedHorizontally() && horizontal != ConstraintWidget.DimensionBehavior.WRAP_CONTENT) {
         ConstraintWidget.DimensionBehavior matchConstraint = ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT;
         // The two negated groups make this false unless one of the two MATCH_CONSTRAINT cases
         // holds; a width with default 0 and a nonzero ratio never qualifies.
         if ((horizontal != matchConstraint || widget.matchConstraintDefaultWidth != 0 || widget.dimensionRatio != 0.0F || !widget.hasDanglingDimension(0))
               && (horizontal != matchConstraint || widget.matchConstraintDefaultWidth != 1 || !widget.hasResolvedTargets(0, widget.getWidth()))) {
            horizontalResolved = false;
         } else {
            horizontalResolved = true;
         }
      } else {
         horizontalResolved = true;
      }

      boolean verticalResolved;
      if (vertical != fixed && !widget.isResolvedVertically() && vertical != ConstraintWidget.DimensionBehavior.WRAP_CONTENT) {
         ConstraintWidget.DimensionBehavior matchConstraint = ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT;
         if ((vertical != matchConstraint || widget.matchConstraintDefaultHeight != 0 || widget.dimensionRatio != 0.0F || !widget.hasDanglingDimension(1))
               && (vertical != matchConstraint || widget.matchConstraintDefaultHeight != 1 || !widget.hasResolvedTargets(1, widget.getHeight()))) {
            verticalResolved = false;
         } else {
            verticalResolved = true;
         }
      } else {
         verticalResolved = true;
      }

      // && binds tighter than ||, so this reads as (ratio above 0 and either axis) or (both axes).
      return widget.dimensionRatio > 0.0F && (horizontalResolved || verticalResolved) || horizontalResolved && verticalResolved;
   }

   /**
    * Gives final left/right positions to every widget attached to this widget's left or right
    * anchor, then recurses into each of them. The done flag is set only after both loops run. A
    * Guideline never gets the flag, and its right-side dependents are never walked.
    */
   public static void resolveHorizontal(int level, BasicMeasure.SolverSystem measurer, ConstraintWidget widget, boolean optimize) {
      // Any call made for this widget after its flag is set returns without doing anything.
      if (!widget.horizontalSolvingPassDone) {
         // Widgets that are a ParentLayoutWidget are never measured here; others are re-measured
         // only when a request is pending and their size is determinable.
         if (!(widget instanceof ParentLayoutWidget) && widget.isMeasureRequested() && isDimensionResolved(widget)) {
            ParentLayoutWidget.measure(widget, measurer, new BasicMeasure.SolverCache());
         }

         Anchor2 left = widget.getAnchor(Anchor2.AnchorType.LEFT);
         Anchor2 right = widget.getAnchor(Anchor2.AnchorType.RIGHT);
         // Read once before the loops: left dependents are placed from leftValue, right dependents
         // from rightValue.
         int leftValue = left.getFinalValue();
         int rightValue = right.getFinalValue();
         HashSet<Anchor2> leftDependents = left.dependents;
         // Dependents are walked only from an anchor whose own value is final; an anchor without
         // one places nothing.
         if (leftDependents != null && left.hasFinalValue) {
            for (Anchor2 anchor : leftDependents) {
               // anchor belongs to the child and targets this widget's left; comparing it with
               // childLeft or childRight tells which side of the child is attached.
               ConstraintWidget child = anchor.owner;
               int nextLevel = level + 1;
               boolean canMeasure = isDimensionResolved(child);
               Anchor2 childLeft = child.leftAnchor;
               Anchor2 childRight = child.rightAnchor;
               // Measuring first means the getWidth calls below see the child's current size.
               if (child.isMeasureRequested() && canMeasure) {
                  ParentLayoutWidget.measure(child, measurer, new BasicMeasure.SolverCache());
               }

               boolean bothConnected;
               // bothConnected means the child's opposite side also targets an anchor with a final
               // value, so both ends of its span are known.
               if (anchor == childLeft && childRight.target != null && childRight.target.hasFinalValue) {
                  bothConnected = true;
               } else if (anchor == childRight && childLeft.target != null && childLeft.target.hasFinalValue) {
                  bothConnected = true;
               } else {
                  bothConnected = false;
               }

               ConstraintWidget.DimensionBehavior behavior = child.dimensionBehaviors[0];
               ConstraintWidget.DimensionBehavior matchConstraint = ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT;
               // A MATCH_CONSTRAINT child whose size cannot be determined is never placed by the
               // branches below. It is stretched between its targets only when all of these hold:
               // non-negative bounds; either gone, or default 0 without a ratio; in no chain or
               // virtual layout; both sides connected. Otherwise it is skipped.
               if (behavior == matchConstraint && !canMeasure) {
                  // visibility 8 is GONE
                  if (behavior == matchConstraint && child.matchConstraintMaxWidth >= 0 && child.matchConstraintMinWidth >= 0
                        && (child.visibility == 8 || child.matchConstraintDefaultWidth == 0 && child.dimensionRatio == 0.0F)
                        && !child.isInHorizontalChain() && !child.inVirtualLayout && bothConnected && !child.isInHorizontalChain()) {
                     applyHorizontalMatchConstraint(nextLevel, widget, measurer, child, optimize);
                  }
                  continue;
               }

               // A child that still has a pending measure request is left unplaced.
               if (child.isMeasureRequested()) {
                  continue;
               }

               if (anchor == childLeft && childRight.target == null) {
                  int start = childLeft.getMargin() + leftValue;
                  // Example: leftValue 100, margin 8, width 50 gives 108 to 158; the recursion
                  // then places the child's own dependents.
                  child.setFinalHorizontal(start, child.getWidth() + start);
                  resolveHorizontal(nextLevel, measurer, child, optimize);
                  continue;
               }

               if (anchor == childRight && childLeft.target == null) {
                  int end = leftValue - childRight.getMargin();
                  // Here the child's right side hangs off this widget's left: leftValue 100,
                  // margin 10, width 40 gives 50 to 90.
                  child.setFinalHorizontal(end - child.getWidth(), end);
                  resolveHorizontal(nextLevel, measurer, child, optimize);
                  continue;
               }

               // Chained children are not placed here, even when both sides are known.
               if (bothConnected && !child.isInHorizontalChain()) {
                  applyCenterHorizontal(nextLevel, measurer, child, optimize);
               }
            }
         }

         if (!(widget instanceof Guideline)) {
            HashSet<Anchor2> rightDependents = right.dependents;
            if (rightDependents != null && right.hasFinalValue) {
               for (Anchor2 anchor : rightDependents) {
                  ConstraintWidget child = anchor.owner;
                  int nextLevel = level + 1;
                  boolean canMeasure = isDimensionResolved(child);
                  Anchor2 childLeft = child.leftAnchor;
                  Anchor2 childRight = child.rightAnchor;
                  if (child.isMeasureRequested() && canMeasure) {
                     ParentLayoutWidget.measure(child, measurer, new BasicMeasure.SolverCache());
                  }

                  boolean bothConnected;
                  if (anchor == childLeft && childRight.target != null && childRight.target.hasFinalValue) {
                     bothConnected = true;
                  } else if (anchor == childRight && childLeft.target != null && childLeft.target.hasFinalValue) {
                     bothConnected = true;
                  } else {
                     bothConnected = false;
                  }

                  ConstraintWidget.DimensionBehavior behavior = child.dimensionBehaviors[0];
                  ConstraintWidget.DimensionBehavior matchConstraint = ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT;
                  if (behavior == matchConstraint && !canMeasure) {
                     if (behavior == matchConstraint && child.matchConstraintMaxWidth >= 0 && child.matchConstraintMinWidth >= 0
                           && (child.visibility == 8 || child.matchConstraintDefaultWidth == 0 && child.dimensionRatio == 0.0F)
                           && !child.isInHorizontalChain() && !child.inVirtualLayout && bothConnected && !child.isInHorizontalChain()) {
                        applyHorizontalMatchConstraint(nextLevel, widget, measurer, child, optimize);
                     }
                     continue;
                  }

                  if (child.isMeasureRequested()) {
                     continue;
                  }

                  if (anchor == childLeft && childRight.target == null) {
                     // Same cases as the left loop, measured from rightValue: a margin of 8 off a
                     // right edge at 300 starts the child at 308.
                     int start = childLeft.getMargin() + rightValue;
                     child.setFinalHorizontal(start, child.getWidth() + start);
                     resolveHorizontal(nextLevel, measurer, child, optimize);
                     continue;
                  }

                  if (anchor == childRight && childLeft.target == null) {
                     int end = rightValue - childRight.getMargin();
                     child.setFinalHorizontal(end - child.getWidth(), end);
                     resolveHorizontal(nextLevel, measurer, child, optimize);
                     continue;
                  }

                  if (bothConnected && !child.isInHorizontalChain()) {
                     applyCenterHorizontal(nextLevel, measurer, child, optimize);
                  }
               }
            }

            widget.horizontalSolvingPassDone = true;
            return;
         }
      }
   }

   /**
    * Centers a widget whose two sides both target final values, using its horizontal bias.
    * Example: targets 0 and 200 with margins of 10 give the range 10 to 190. With width 80 the
    * distance is 100, and bias 0.3 gives offset (int)30.5 = 30, so the widget spans 40 to 120.
    */
   public static void applyCenterHorizontal(int level, BasicMeasure.SolverSystem measurer, ConstraintWidget widget, boolean optimize) {
      float bias = widget.horizontalBiasPercent;
      Anchor2 left = widget.leftAnchor;
      int start = left.target.getFinalValue();
      Anchor2 right = widget.rightAnchor;
      int end = right.target.getFinalValue();
      int startWithMargin = left.getMargin() + start;
      int endWithMargin = end - right.getMargin();
      // Targets at the same position ignore both margins and center on that point: both at 100
      // with width 40 give distance -40 and offset -20, so 80 to 120.
      if (start == end) {
         bias = 0.5F;
      } else {
         start = startWithMargin;
         end = endWithMargin;
      }

      int width = widget.getWidth();
      int distance = end - start - width;
      // A reversed span, with start past end, measures the leftover space the other way and,
      // below, takes the end as position minus width.
      if (start > end) {
         distance = start - end - width;
      }

      // Positive leftover rounds to nearest by adding 0.5 before truncating; negative leftover
      // only truncates toward zero.
      int position = (int) (distance > 0 ? bias * distance + 0.5F : bias * distance) + start;
      widget.setFinalHorizontal(position, start > end ? position - width : position + width);
      // Recursing places the widgets that depend on this one, now that its span is final.
      resolveHorizontal(level + 1, measurer, widget, optimize);
   }

   /**
    * Sizes and places a MATCH_CONSTRAINT widget in the gap between its two margined targets; when
    * end falls before start, the widget is left untouched. Example: a gap of 10 to 210 with
    * default 0 wants 200, and a max of 150 cuts that to 150. Bias 0.5 then adds (int)25.5 = 25,
    * giving 35 to 185.
    */
   public static void applyHorizontalMatchConstraint(int level, ConstraintWidget layout, BasicMeasure.SolverSystem measurer, ConstraintWidget widget, boolean optimize) {
      float bias = widget.horizontalBiasPercent;
      Anchor2 left = widget.leftAnchor;
      int leftValue = left.target.getFinalValue();
      int start = left.getMargin() + leftValue;
      Anchor2 right = widget.rightAnchor;
      int end = right.target.getFinalValue() - right.getMargin();
      if (end >= start) {
         int width = widget.getWidth();
         // Widgets whose visibility is not 8 are resized; one at 8 keeps its getWidth() value.
         if (widget.visibility != 8) {
            int defaultWidth = widget.matchConstraintDefaultWidth;
            // Default 2 takes horizontalBiasPercent times half of layout's width, or of layout's
            // parent's width when layout is not a ParentLayoutWidget; default 1 and other values
            // keep getWidth().
            if (defaultWidth == 2) {
               int parentWidth = layout instanceof ParentLayoutWidget ? layout.getWidth() : layout.parent.getWidth();
               width = (int) (widget.horizontalBiasPercent * 0.5F * parentWidth);
            } else if (defaultWidth == 0) {
               width = end - start;
            }

            // The minimum always applies; a max of 0 or less means no upper limit.
            width = Math.max(widget.matchConstraintMinWidth, width);
            int maxWidth = widget.matchConstraintMaxWidth;
            if (maxWidth > 0) {
               width = Math.min(maxWidth, width);
            }
         }

         int position = start + (int) (bias * (end - start - width) + 0.5F);
         widget.setFinalHorizontal(position, width + position);
         resolveHorizontal(level + 1, measurer, widget, optimize);
      }
   }

   /**
    * Vertical counterpart of applyCenterHorizontal, with the same margin, same-point and rounding
    * rules.
    */
   public static void applyCenterVertical(int level, BasicMeasure.SolverSystem measurer, ConstraintWidget widget) {
      float bias = widget.verticalBiasPercent;
      Anchor2 top = widget.topAnchor;
      int start = top.target.getFinalValue();
      Anchor2 bottom = widget.bottomAnchor;
      int end = bottom.target.getFinalValue();
      int startWithMargin = top.getMargin() + start;
      int endWithMargin = end - bottom.getMargin();
      if (start == end) {
         bias = 0.5F;
      } else {
         start = startWithMargin;
         end = endWithMargin;
      }

      int height = widget.getHeight();
      int distance = end - start - height;
      if (start > end) {
         distance = start - end - height;
      }

      int offset = (int) (distance > 0 ? bias * distance + 0.5F : bias * distance);
      int position = start + offset;
      int positionEnd = position + height;
      // For a reversed span the offset is subtracted from start, and the box ends height above
      // position.
      if (start > end) {
         position = start - offset;
         positionEnd = position - height;
      }

      widget.setFinalVertical(position, positionEnd);
      resolveVertical(level + 1, measurer, widget);
   }

   /**
    * Vertical counterpart of applyHorizontalMatchConstraint. Default 2 uses verticalBiasPercent
    * times half of the layout's height, or its parent's; when end falls before start, nothing is
    * placed.
    */
   public static void applyVerticalMatchConstraint(int level, ConstraintWidget layout, BasicMeasure.SolverSystem measurer, ConstraintWidget widget) {
      float bias = widget.verticalBiasPercent;
      Anchor2 top = widget.topAnchor;
      int topValue = top.target.getFinalValue();
      int start = top.getMargin() + topValue;
      Anchor2 bottom = widget.bottomAnchor;
      int end = bottom.target.getFinalValue() - bottom.getMargin();
      if (end >= start) {
         int height = widget.getHeight();
         if (widget.visibility != 8) {
            int defaultHeight = widget.matchConstraintDefaultHeight;
            if (defaultHeight == 2) {
               height = (int) (bias * 0.5F * (layout instanceof ParentLayoutWidget ? layout.getHeight() : layout.parent.getHeight()));
            } else if (defaultHeight == 0) {
               height = end - start;
            }

            height = Math.max(widget.matchConstraintMinHeight, height);
            int maxHeight = widget.matchConstraintMaxHeight;
            if (maxHeight > 0) {
               height = Math.min(maxHeight, height);
            }
         }

         int position = start + (int) (bias * (end - start - height) + 0.5F);
         widget.setFinalVertical(position, height + position);
         resolveVertical(level + 1, measurer, widget);
      }
   }

   /**
    * Mirrors resolveHorizontal for top and bottom, then also moves widgets aligned to this
    * widget's baseline. The same done-flag and Guideline rules apply.
    */
   public static void resolveVertical(int level, BasicMeasure.SolverSystem measurer, ConstraintWidget widget) {
      // Same run-once and measuring rules as the horizontal pass.
      if (!widget.verticalSolvingPassDone) {
         if (!(widget instanceof ParentLayoutWidget) && widget.isMeasureRequested() && isDimensionResolved(widget)) {
            ParentLayoutWidget.measure(widget, measurer, new BasicMeasure.SolverCache());
         }

         Anchor2 top = widget.getAnchor(Anchor2.AnchorType.TOP);
         Anchor2 bottom = widget.getAnchor(Anchor2.AnchorType.BOTTOM);
         int topValue = top.getFinalValue();
         int bottomValue = bottom.getFinalValue();
         HashSet<Anchor2> topDependents = top.dependents;
         if (topDependents != null && top.hasFinalValue) {
            for (Anchor2 anchor : topDependents) {
               ConstraintWidget child = anchor.owner;
               int nextLevel = level + 1;
               boolean canMeasure = isDimensionResolved(child);
               Anchor2 childTop = child.topAnchor;
               Anchor2 childBottom = child.bottomAnchor;
               if (child.isMeasureRequested() && canMeasure) {
                  ParentLayoutWidget.measure(child, measurer, new BasicMeasure.SolverCache());
               }

               boolean bothConnected;
               if (anchor == childTop && childBottom.target != null && childBottom.target.hasFinalValue) {
                  bothConnected = true;
               } else if (anchor == childBottom && childTop.target != null && childTop.target.hasFinalValue) {
                  bothConnected = true;
               } else {
                  bothConnected = false;
               }

               // Index 1 holds the height behaviour, which decides the stretch case here just as
               // index 0 does for width.
               ConstraintWidget.DimensionBehavior behavior = child.dimensionBehaviors[1];
               ConstraintWidget.DimensionBehavior matchConstraint = ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT;
               if (behavior == matchConstraint && !canMeasure) {
                  if (behavior == matchConstraint && child.matchConstraintMaxHeight >= 0 && child.matchConstraintMinHeight >= 0
                        && (child.visibility == 8 || child.matchConstraintDefaultHeight == 0 && child.dimensionRatio == 0.0F)
                        && !child.isInVerticalChain() && !child.inVirtualLayout && bothConnected && !child.isInVerticalChain()) {
                     applyVerticalMatchConstraint(nextLevel, widget, measurer, child);
                  }
                  continue;
               }

               if (child.isMeasureRequested()) {
                  continue;
               }

               if (anchor == childTop && childBottom.target == null) {
                  // Example: topValue 40, margin 12, height 30 gives 52 to 82.
                  int start = childTop.getMargin() + topValue;
                  child.setFinalVertical(start, child.getHeight() + start);
                  resolveVertical(nextLevel, measurer, child);
                  continue;
               }

               if (anchor == childBottom && childTop.target == null) {
                  int end = topValue - childBottom.getMargin();
                  child.setFinalVertical(end - child.getHeight(), end);
                  resolveVertical(nextLevel, measurer, child);
                  continue;
               }

               if (bothConnected && !child.isInVerticalChain()) {
                  applyCenterVertical(nextLevel, measurer, child);
               }
            }
         }

         if (!(widget instanceof Guideline)) {
            HashSet<Anchor2> bottomDependents = bottom.dependents;
            if (bottomDependents != null && bottom.hasFinalValue) {
               for (Anchor2 anchor : bottomDependents) {
                  ConstraintWidget child = anchor.owner;
                  int nextLevel = level + 1;
                  boolean canMeasure = isDimensionResolved(child);
                  Anchor2 childTop = child.topAnchor;
                  Anchor2 childBottom = child.bottomAnchor;
                  if (child.isMeasureRequested() && canMeasure) {
                     ParentLayoutWidget.measure(child, measurer, new BasicMeasure.SolverCache());
                  }

                  boolean bothConnected;
                  if (anchor == childTop && childBottom.target != null && childBottom.target.hasFinalValue) {
                     bothConnected = true;
                  } else if (anchor == childBottom && childTop.target != null && childTop.target.hasFinalValue) {
                     bothConnected = true;
                  } else {
                     bothConnected = false;
                  }

                  ConstraintWidget.DimensionBehavior behavior = child.dimensionBehaviors[1];
                  ConstraintWidget.DimensionBehavior matchConstraint = ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT;
                  if (behavior == matchConstraint && !canMeasure) {
                     if (behavior == matchConstraint && child.matchConstraintMaxHeight >= 0 && child.matchConstraintMinHeight >= 0
                           && (child.visibility == 8 || child.matchConstraintDefaultHeight == 0 && child.dimensionRatio == 0.0F)
                           && !child.isInVerticalChain() && !child.inVirtualLayout && bothConnected && !child.isInVerticalChain()) {
                        applyVerticalMatchConstraint(nextLevel, widget, measurer, child);
                     }
                     continue;
                  }

                  if (child.isMeasureRequested()) {
                     continue;
                  }

                  if (anchor == childTop && childBottom.target == null) {
                     // From a bottom at 200, a child hanging below with margin 4 starts at 204.
                     int start = childTop.getMargin() + bottomValue;
                     child.setFinalVertical(start, child.getHeight() + start);
                     resolveVertical(nextLevel, measurer, child);
                     continue;
                  }

                  if (anchor == childBottom && childTop.target == null) {
                     int end = bottomValue - childBottom.getMargin();
                     child.setFinalVertical(end - child.getHeight(), end);
                     resolveVertical(nextLevel, measurer, child);
                     continue;
                  }

                  if (bothConnected && !child.isInVerticalChain()) {
                     applyCenterVertical(nextLevel, measurer, child);
                  }
               }
            }

            // Baseline dependents are handled only after top and bottom, and only when this
            // baseline already has a final value.
            Anchor2 baseline = widget.getAnchor(Anchor2.AnchorType.BASELINE);
            if (baseline.dependents != null && baseline.hasFinalValue) {
               int baselineValue = baseline.getFinalValue();
               for (Anchor2 anchor : baseline.dependents) {
                  ConstraintWidget child = anchor.owner;
                  int nextLevel = level + 1;
                  boolean canMeasure = isDimensionResolved(child);
                  Anchor2 childBaseline = child.baselineAnchor;
                  if (child.isMeasureRequested() && canMeasure) {
                     ParentLayoutWidget.measure(child, measurer, new BasicMeasure.SolverCache());
                  }

                  // Skips children with an undeterminable MATCH_CONSTRAINT height, a pending
                  // measure request, or a dependent anchor that is not their baseline.
                  if (child.dimensionBehaviors[1] == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT && !canMeasure
                        || child.isMeasureRequested() || anchor != childBaseline) {
                     continue;
                  }

                  // Example: baselineValue 120, margin 0, baselineDistance 14, height 40 gives top
                  // 106, bottom 146 and baseline 120.
                  int baselinePosition = anchor.getMargin() + baselineValue;
                  // A child without a baseline is not moved, but resolveVertical still runs for it
                  // below.
                  if (child.hasBaseline) {
                     int childTop = baselinePosition - child.baselineDistance;
                     int childBottom = child.height + childTop;
                     child.positionY = childTop;
                     child.topAnchor.setFinalValue(childTop);
                     child.bottomAnchor.setFinalValue(childBottom);
                     childBaseline.setFinalValue(baselinePosition);
                     child.resolvedBaseline = true;
                  }

                  resolveVertical(nextLevel, measurer, child);
               }
            }

            widget.verticalSolvingPassDone = true;
            return;
         }
      }
   }
}

/*
 * Holds one direction's layout run for a LayoutWidget: a size node (centerNode) plus start and end
 * position nodes (leftAnchor, rightAnchor), each resolved to an integer. Static helpers map a
 * constraint anchor to the node it targets on another widget. connect and addDependency record a
 * dependency together with the reverse dependents link. Once both target nodes are resolved,
 * applyCenter first computes a match-constraint size if one is needed and then places the start
 * and end. clampDimension keeps every computed size within the widget's min and max.
 */
package unnamed;

public abstract class ConstraintWidgetBase implements UpdateListener {
    public LayoutWidget widget;
    /**
     * Selects how applyCenter sizes a MATCH_CONSTRAINT run: 0 fills the space, 1 uses
     * centerNode.widgetCount capped at the space, 2 takes a percent of the parent, and 3 uses the
     * dimension ratio.
     */
    public int matchConstraintType;
    /**
     * The run's resolved size; getDelay and applyCenter use its value only once it is resolved.
     */
    public final MeasureWidget centerNode;
    public LayoutWidget.DimensionBehaviour dimensionBehaviour;
    public WidgetGroup relativeWidget;
    public int resolvedOffset;
    public boolean resolvedValue;
    /**
     * Start and end positions of the run; for a vertical run, anchorFor maps TOP to leftAnchor and
     * BOTTOM to rightAnchor.
     */
    public final ResolutionNode leftAnchor;
    public final ResolutionNode rightAnchor;
    public ConstraintAlignment type;
    
    public ConstraintWidgetBase(final LayoutWidget widget) {
        this.centerNode = new MeasureWidget(this);
        this.resolvedOffset = 0;
        this.resolvedValue = false;
        this.leftAnchor = new ResolutionNode(this);
        this.rightAnchor = new ResolutionNode(this);
        this.type = ConstraintAlignment.NONE;
        this.widget = widget;
    }
    
    /**
     * Makes node depend on target at a fixed margin and adds node to target's dependents, so the
     * link can be followed in either direction.
     */
    public static void connect(final ResolutionNode node, final ResolutionNode target, final int margin) {
        node.targets.add(target);
        node.margin = margin;
        target.dependents.add(node);
    }
    
    /**
     * The target's side picks the run. TOP, BOTTOM and BASELINE belong to the owner's vertical
     * run, and LEFT and RIGHT to its horizontal run. For example, an anchor on another widget's
     * BOTTOM yields that widget's verticalRun.rightAnchor. A missing target or any other side
     * returns null.
     */
    public static ResolutionNode anchorFor(final Anchor anchor) {
        final Anchor target = anchor.target;
        if (target != null) {
            final LayoutWidget owner = target.owner;
            switch (target.side) {
                case TOP: {
                    return owner.verticalRun.leftAnchor;
                }
                case RIGHT: {
                    return owner.horizontalRun.rightAnchor;
                }
                case LEFT: {
                    return owner.horizontalRun.leftAnchor;
                }
                case BOTTOM: {
                    return owner.verticalRun.rightAnchor;
                }
                case BASELINE: {
                    return owner.verticalRun.baseline;
                }
            }
        }
        return null;
    }
    
    /**
     * Unlike anchorFor, the run comes from orientation (0 horizontal, anything else vertical), and
     * the side only chooses start or end. TOP and LEFT give leftAnchor, RIGHT and BOTTOM give
     * rightAnchor, and BASELINE or a missing target gives null.
     */
    public static ResolutionNode runAnchorFor(final Anchor anchor, final int orientation) {
        final Anchor target = anchor.target;
        if (target != null) {
            final LayoutWidget owner = target.owner;
            ConstraintWidgetBase constraintWidgetBase;
            if (orientation == 0) {
                constraintWidgetBase = owner.horizontalRun;
            }
            else {
                constraintWidgetBase = owner.verticalRun;
            }
            switch (target.side) {
                case TOP: {
                    return constraintWidgetBase.leftAnchor;
                }
                case RIGHT: {
                    return constraintWidgetBase.rightAnchor;
                }
                case LEFT: {
                    return constraintWidgetBase.leftAnchor;
                }
                case BOTTOM: {
                    return constraintWidgetBase.rightAnchor;
                }
            }
        }
        return null;
    }
    
    public abstract void apply();
    
    /**
     * Empty in this class, so a run ignores updates unless a subclass overrides this method.
     */
    @Override
    public void update(final UpdateListener source) {
    }
    
    public abstract void buildSolver();
    
    /**
     * Unlike connect, no fixed margin is stored. Instead it records factor and the dimension node,
     * makes node depend on both target and this run's centerNode, and registers node as a
     * dependent of target and of dimension.
     */
    public final void addDependency(final ResolutionNode node, final ResolutionNode target, final int factor, final MeasureWidget dimension) {
        node.targets.add(target);
        node.targets.add(this.centerNode);
        node.marginFactor = factor;
        node.marginDimension = dimension;
        target.dependents.add(node);
        dimension.dependents.add(node);
    }
    
    /**
     * Orientation 0 clamps against minWidth and maxWidth, any other value against minHeight and
     * maxHeight; a max of zero or less means no upper bound. Example: minWidth 50, maxWidth 200
     * and value 300 give max(50, 300) = 300, then min(200, 300) = 200. When min exceeds max, max
     * wins: min 250, max 200 and value 100 give 200. Both branches return the clamped value in the
     * end.
     */
    public final int clampDimension(final int value, final int orientation) {
        final LayoutWidget widget = this.widget;
        if (orientation == 0) {
            final int maxWidth = widget.maxWidth;
            int clamped = Math.max(widget.minWidth, value);
            if (maxWidth > 0) {
                clamped = Math.min(maxWidth, clamped);
            }
            if (clamped != value) {
                return clamped;
            }
        }
        else {
            final int maxHeight = widget.maxHeight;
            int clamped = Math.max(widget.minHeight, value);
            if (maxHeight > 0) {
                clamped = Math.min(maxHeight, clamped);
            }
            if (clamped != value) {
                return clamped;
            }
        }
        return value;
    }
    
    /**
     * Returns the resolved size as a long, or 0 while centerNode is unresolved, so an unresolved
     * size reads the same as a size of zero.
     */
    public long getDelay() {
        final MeasureWidget centerNode = this.centerNode;
        if (centerNode.resolved) {
            return centerNode.value;
        }
        return 0L;
    }
    
    public abstract boolean isResolved();
    
    /**
     * Does nothing until both target nodes are resolved, which leaves this run unchanged for a
     * later call.
     */
    public final void applyCenter(final Anchor startAnchor, final Anchor endAnchor, final int orientation) {
        final ResolutionNode startNode = anchorFor(startAnchor);
        final ResolutionNode endNode = anchorFor(endAnchor);
        if (startNode.resolved && endNode.resolved) {
            final int startValue = startNode.value;
            // The space between the targets after margins. Example: a start node at 0 with margin
            // 10 and an end node at 300 with margin 20 give start 10, end 280 and available 270.
            final int start = startValue + startAnchor.getMargin();
            final int endValue = endNode.value;
            final int endMargin = endAnchor.getMargin();
            final int end = endValue - endMargin;
            final int available = end - start;
            final MeasureWidget centerNode = this.centerNode;
            // Only an unresolved MATCH_CONSTRAINT size is computed here. Any other behaviour needs
            // centerNode resolved beforehand, or the positions below stay unresolved as well.
            if (!centerNode.resolved && this.dimensionBehaviour == LayoutWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                final int matchConstraintType = this.matchConstraintType;
                if (matchConstraintType != 0) {
                    if (matchConstraintType != 1) {
                        if (matchConstraintType != 2) {
                            if (matchConstraintType == 3) {
                                final LayoutWidget widget = this.widget;
                                final ConstraintWidgetBase horizontalRun = widget.horizontalRun;
                                // Skipped when both directions take their size from the ratio
                                if (horizontalRun.dimensionBehaviour != LayoutWidget.DimensionBehaviour.MATCH_CONSTRAINT
                                        || horizontalRun.matchConstraintType != 3
                                        || widget.verticalRun.dimensionBehaviour != LayoutWidget.DimensionBehaviour.MATCH_CONSTRAINT
                                        || widget.verticalRun.matchConstraintType != 3) {
                                    MeasureWidget otherNode;
                                    if (orientation == 0) {
                                        otherNode = widget.verticalRun.centerNode;
                                    }
                                    else {
                                        otherNode = horizontalRun.centerNode;
                                    }
                                    if (otherNode.resolved) {
                                        final float ratio = widget.dimensionRatio;
                                        int size = otherNode.value;
                                        // A vertical run divides the other size by the ratio and a
                                        // horizontal run multiplies by it, rounding with +0.5 and
                                        // no clamping. Example: ratio 2 and a resolved other size
                                        // of 100 give a height of 50 or a width of 200.
                                        if (orientation == 1) {
                                            size = (int)(size / ratio + 0.5f);
                                        }
                                        else {
                                            size = (int)(ratio * size + 0.5f);
                                        }
                                        centerNode.resolve(size);
                                    }
                                }
                            }
                        }
                        else {
                            final LayoutWidget widget = this.widget;
                            final LayoutWidget parent = widget.parent;
                            if (parent != null) {
                                MeasureWidget parentNode;
                                if (orientation == 0) {
                                    parentNode = parent.horizontalRun.centerNode;
                                }
                                else {
                                    parentNode = parent.verticalRun.centerNode;
                                }
                                // Without a parent, or while the parent's size is unresolved, the
                                // size stays unresolved. Example: a parent width of 400 and
                                // percentWidth 0.25 give (int)(100.5) = 100 before clamping.
                                if (parentNode.resolved) {
                                    float percent;
                                    if (orientation == 0) {
                                        percent = widget.percentWidth;
                                    }
                                    else {
                                        percent = widget.percentHeight;
                                    }
                                    centerNode.resolve(this.clampDimension((int)(parentNode.value * percent + 0.5f), orientation));
                                }
                            }
                        }
                    }
                    else {
                        // Type 1 clamps widgetCount to the min and max, then caps it at the space.
                        // Example: widgetCount 300 with 270 available resolves to 270.
                        centerNode.resolve(Math.min(this.clampDimension(centerNode.widgetCount, orientation), available));
                    }
                }
                else {
                    // Type 0 fills the space after clamping. Example: 270 available with maxWidth
                    // 200 resolves to 200.
                    centerNode.resolve(this.clampDimension(available, orientation));
                }
            }
            if (centerNode.resolved) {
                final int size = centerNode.value;
                final ResolutionNode leftAnchor = this.leftAnchor;
                final ResolutionNode rightAnchor = this.rightAnchor;
                // A size equal to the space pins both ends straight to start and end, with no bias
                // or rounding.
                if (size == available) {
                    leftAnchor.resolve(start);
                    rightAnchor.resolve(end);
                    return;
                }
                float bias;
                if (orientation == 0) {
                    bias = this.widget.horizontalBias;
                }
                else {
                    bias = this.widget.verticalBias;
                }
                int to;
                int from;
                // When both anchors target the same node, the margins are ignored and bias is
                // forced to 0.5, which centres the size on that node. Example: a node at 150 and
                // size 100 give (int)(150.5 - 50) = 100 on the left and 200 on the right.
                if (startNode == endNode) {
                    from = startNode.value;
                    to = endNode.value;
                    bias = 0.5f;
                }
                else {
                    from = start;
                    to = end;
                }
                // Place the node inside the free space according to the bias
                leftAnchor.resolve((int)(from + 0.5f + (to - from - size) * bias));
                rightAnchor.resolve(leftAnchor.value + centerNode.value);
            }
        }
    }
    
    public abstract void resetSolver();
    
    /**
     * The alignment kinds a run can store in its type field; a new run starts at NONE.
     */
    public enum ConstraintAlignment
    {
        NONE, 
        START, 
        END, 
        CENTER;
    }
}

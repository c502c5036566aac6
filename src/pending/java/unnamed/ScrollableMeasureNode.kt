package unnamed

class ScrollableMeasureNode : androidx.compose.ui.Modifier.Node(), xu6, hvb {
    lateinit var state: jjb
    var isVertical = false

    /**
     * On the scroll axis the given size becomes Int.MAX_VALUE, so content sizes itself as if
     * unbounded there.
     */
    override fun A(scope: yk7, measurable: j96, i: Int): Int {
        return measurable.T(if (isVertical) Int.MAX_VALUE else i)
    }

    /**
     * The range lambdas read state on each query, so semantics sees the current value and maximum.
     */
    override fun E0(receiver: xvb) {
        uvb.e(receiver)
        val scrollAxisRange = pib(
            { (state.a as yic).k().toFloat() },
            { (state.e as yic).k().toFloat() },
            false
        )
        if (isVertical) {
            receiver.a(qvb.w, scrollAxisRange)
            return
        }
        receiver.a(qvb.v, scrollAxisRange)
    }

    override fun b(scope: bx7, measurable: uw7, constraints: Long): ax7 {
        xq9.b(constraints, if (isVertical) d69.Vertical else d69.Horizontal)
        val maxHeight = if (isVertical) Int.MAX_VALUE else ch2.g(constraints)
        // Content is measured with the scroll axis unbounded, so it may exceed the viewport.
        val placeable = measurable.U(
            ch2.a(
                0, if (isVertical) ch2.h(
                    constraints
                ) else Int.MAX_VALUE, 0, maxHeight, 5, constraints
            )
        )
        // The node is clamped to the constraints, and the overflow becomes the scroll range. For
        // example, content 1500 tall in a 1000 viewport gives 500.
        val width = placeable.a.coerceAtMost(ch2.h(constraints))
        val height = placeable.b.coerceAtMost(ch2.g(constraints))
        var scrollable = placeable.b - height
        val scrollableWidth = placeable.a - width
        if (!isVertical) scrollable = scrollableWidth
        val state = this.state
        val maxValue = state.e
        val value = state.a
        (maxValue as yic).d(scrollable)
        // Clamp the current value without registering a snapshot read
        val current = mic.a.a()
        val readObserver = current?.e()
        val previous = mic.a.b(current)
        try {
            // If content shrank, the value drops to the new maximum. For example, 700 with
            // scrollable 500 becomes 500.
            if ((value as yic).k() > scrollable) {
                value.d(scrollable)
            }
        } finally {
            // Always restores the previous snapshot state, even if setting the value throws.
            mic.a.d(current, previous, readObserver)
        }
        (this.state.b as yic).d(if (isVertical) height else width)
        (this.state.c as yic).d(if (isVertical) placeable.b else placeable.a)
        return scope.c0(
            width,
            height,
            zy3.a,
            ScrollableMeasureNodeLayout(this, scrollable, placeable)
        )
    }

    override fun n(scope: yk7, measurable: j96, i: Int): Int {
        return measurable.P(if (isVertical) Int.MAX_VALUE else i)
    }

    override fun r(scope: yk7, measurable: j96, i: Int): Int {
        return measurable.r(if (!isVertical) Int.MAX_VALUE else i)
    }

    override fun v(scope: yk7, measurable: j96, i: Int): Int {
        return measurable.K(if (!isVertical) Int.MAX_VALUE else i)
    }
}

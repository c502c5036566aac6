/*
 * Tracks layout flags for a LayoutNode and a map of measured values keyed by LayoutMeasurer.
 * invalidate marks this state stale and pushes layout requests up the parent chain. recalculate
 * rebuilds the map from the children: each child value is carried through the wrapper chain by
 * computeChild into this node's coordinates, and entries that collide are merged. updateDependency
 * caches in cachedParent the dirty node that this one depends on.
 */
package unnamed

abstract class NodeLayoutState(val layoutNode: LayoutNode) {

    var dirtyHorizontal = false
    var dirtyVertical = false
    var requestPending = false
    var parentInvalidated: Boolean = false
    var childInvalidated = false
    var cachedParent: LayoutNode? = null

    var needsUpdate = true

    val measuredValues = HashMap<LayoutMeasurer, Int>()

    val isDirty: Boolean
        get() {
            // dirtyVertical is not part of this check; it only affects which request invalidate
            // sends.
            return dirtyHorizontal || requestPending || parentInvalidated || childInvalidated
        }

    val hasDependency: Boolean
        get() {
            // Reading this property refreshes cachedParent as a side effect.
            updateDependency()
            return cachedParent != null
        }

    abstract fun getValues(wrapper: NodeWrapper): Map<LayoutMeasurer, Int>

    abstract fun measureValue(wrapper: NodeWrapper, measurer: LayoutMeasurer): Int

    abstract fun computeValue(wrapper: NodeWrapper, position: Long): Long

    fun invalidate() {
        needsUpdate = true
        // At the root there is no parent, so only needsUpdate is set. Otherwise horizontal
        // dirtiness forces a parent remeasure, which takes precedence over a plain layout request.
        layoutNode.parent()?.also { parent ->
            if (dirtyHorizontal) {
                parent.invalidateMeasurement()
            } else if (requestPending || dirtyVertical) {
                parent.requestLayout()
            }

            if (parentInvalidated) {
                layoutNode.invalidateMeasurement()
            }
            if (childInvalidated) {
                layoutNode.requestLayout()
            }

            // Recurses up the tree, so every ancestor is marked as needing an update.
            parent.layoutState().invalidate()
        }
    }

    fun recalculate() {

        // Cleared first, so values from children that were removed or skipped do not linger.
        measuredValues.clear()

        layoutNode.forEachChild { child ->

            if (child.depth() != Int.MAX_VALUE) {

                if (child.layoutState().needsUpdate) {
                    // Brings the child up to date first, so its map is current before it is read.
                    child.ensureUpdated()
                }

                child.layoutState().measuredValues.forEach { (key, value) ->
                    computeChild(this, key, value, child.outerWrapper())
                }

                // Then walks the wrappers between the child and this node, adding each wrapper's
                // own values.
                var wh = child.outerWrapper().wrapped!!

                while (wh != layoutNode.outerWrapper()) {

                    getValues(wh).forEach { (key) -> computeChild(this, key, measureValue(wh, key), wh) }

                    wh = wh.wrapped!!
                }
            }
        }
        // putAll overwrites, so this node's own outer-wrapper values replace any merged child
        // entries for the same measurer.
        measuredValues.putAll(getValues(layoutNode.outerWrapper()))
        needsUpdate = false
    }

    fun updateDependency() {

        // 기본값 설정
        var parent: LayoutNode? = layoutNode

        if (!isDirty) {
            // check if we have not been removed from the hierarchy
            val lastParent = layoutNode.parent() ?: return
            // if the parent's dependency is dirty we depend on it as well
            val dependency = lastParent.layoutState().cachedParent
            // A dirty dependency of the parent is adopted. Otherwise the earlier dependency is
            // kept only while it is still dirty.
            parent = if (dependency != null && dependency.layoutState().isDirty) {
                dependency
            } else {
                val lastDependency = cachedParent ?: return
                if (lastDependency.layoutState().isDirty) {
                    // the last dependency is still dirty, so it can be kept
                    return
                }
                // the last dependency is no longer dirty, so its parent has to be recalculated
                lastDependency.parent()?.layoutState()?.updateDependency()

                // and now the parent was recalculated, so let's use its dependency
                lastDependency.parent()?.layoutState()?.cachedParent
            }
        }

        // LayoutNode 종속 관계 설정
        cachedParent = parent
    }

    companion object {

        private fun computeChild(state: NodeLayoutState, measurer: LayoutMeasurer, value: Int, wrapper: NodeWrapper) {

            // 측정 정보 업데이트 작업
            val map = state.measuredValues
            // For value 5, the bits of 5f are 0x40A00000, so position starts as
            // 0x40A0000040A00000.
            val start = value.toFloat()
            // both halves of the packed position hold the same value
            var position = (start.toRawBits().toLong() shl 32) or (start.toRawBits().toLong() and 0xFFFFFFFFL)
            var current = wrapper
            while (true) {
                // Each wrapper changes the position in turn; the loop stops before this node's
                // outer wrapper, which is never applied.
                position = state.computeValue(current, position)
                current = current.wrapped!!
                if (current == state.layoutNode.outerWrapper()) {
                    break
                }
                // A wrapper that measures this measurer itself replaces the carried position with
                // its own value.
                if (state.getValues(current).containsKey(measurer)) {
                    val measured = state.measureValue(current, measurer).toFloat()
                    position = (measured.toRawBits().toLong() shl 32) or (measured.toRawBits().toLong() and 0xFFFFFFFFL)
                }
            }

            // A FloatProperty reads the low half and every other measurer reads the high half; the
            // float is then rounded to the nearest Int.
            var rounded = Math.round(
                if (measurer is FloatProperty) {
                    Float.fromBits((position and 0xFFFFFFFFL).toInt())
                } else {
                    Float.fromBits((position shr 32).toInt())
                }
            )

            if (map.containsKey(measurer)) {
                val previous = map.getValue(measurer)
                // A measurer reported by several children or wrappers is combined with its merger
                // rather than overwritten.
                rounded = measurer.merger(previous, rounded)
            }
            map[measurer] = rounded
        }
    }
}

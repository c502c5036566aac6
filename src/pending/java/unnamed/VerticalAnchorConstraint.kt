/*
 * Records vertical anchor constraints into a ConstraintSetBuilder as arrays, keyed by this
 * constraint's own side name.
 */
package unnamed

import android.util.Log

abstract class VerticalAnchorConstraint(
    val parent: ConstraintSetBuilder,
    index: Int
) : ConstraintTarget {
    val anchorName = verticalAnchorIndexToAnchorName(index)

    final override fun applyVerticalAnchor(anchor: AnchorScope.VerticalAnchor, margin: Float) {
        val anchorName = verticalAnchorIndexToAnchorName(anchor.index)
        // The array order is target id, target side name, margin, then 0. For example, index 1
        // with margin 8 gives [id, "right", 8, 0].
        val jsonModifiers: ContainerNode = ArrayNode(CharArray(0)).apply {
            add(StringNode.of(anchor.id.toString()))
            add(StringNode.of(anchorName))
            add(FloatNode(margin))
            add(FloatNode(0f))
        }
        parent[this.anchorName] = jsonModifiers
    }
}

/**
 * Unknown indices log an error and fall back to start.
 */
private fun verticalAnchorIndexToAnchorName(index: Int): String =
    when (index) {
        -2 -> "start"
        -1 -> "end"
        0 -> "left"
        1 -> "right"
        else -> {
            Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
            "start"
        }
    }

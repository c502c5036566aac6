/*
 * The companion holds Compose helpers: a shared lambda instance, a modifier extension that appends
 * a rounded clip element, and a check that a size fits packed constraints.
 */
package unnamed

import androidx.compose.ui.Modifier

import java.util.concurrent.ConcurrentHashMap

class ComposeUtils(owner: CacheOwner) {

    init {
        // The map is created but never stored
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    companion object {

        @JvmField
        val SharedLambda = ComposableLambdaInstance(
            -1783050693,
            EmptyBlock(),
            false
        )

        @JvmStatic
        fun Modifier.applyRoundedClip(corner: Float): Modifier {
            return this.then(RoundedClipElement(corner, ModifierDefaults.DEFAULT))
        }

        @JvmStatic
        fun isSizeWithinConstraints(width: Int, height: Int, constraints: Long): Boolean {
            // Both bounds are inclusive, so width 100 fits a range of min 0 and max 100.
            return width in PackedConstraints.minWidth(constraints)..PackedConstraints.maxWidth(constraints) && height in PackedConstraints.minHeight(
                constraints
            )..PackedConstraints.maxHeight(constraints)
        }
    }
}

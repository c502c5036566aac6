/*
 * Implementers expose themselves as a Modifier, and weight chains a LayoutWeight after the given
 * modifier once the weight is checked as positive.
 */
package unnamed

import androidx.compose.ui.Modifier

interface ComposeWeight {

    fun asModifier(): Modifier

    companion object {
        @JvmStatic
        fun weight(modifier: Modifier, weight: Float): Modifier {
            // The check is negated so that NaN fails along with zero and negative weights.
            if (!(weight > 0.0)) {
                ArgumentChecks.fail("invalid weight; must be greater than zero")
            }
            // A weight above Float.MAX_VALUE, meaning positive infinity, is capped to
            // Float.MAX_VALUE.
            return modifier.then(
                LayoutWeight(
                    if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight,
                    true,
                )
            )
        }
    }


}

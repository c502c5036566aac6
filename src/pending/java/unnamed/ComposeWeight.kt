package unnamed

interface ComposeWeight {

    fun asModifier(): Modifier2

    companion object {
        @JvmStatic
        fun weight(modifier: Modifier2, weight: Float): Modifier2 {
            // Written as !(weight > 0) so NaN is rejected along with zero and negatives.
            if (!(weight > 0.0)) {
                ArgumentChecks.fail("invalid weight; must be greater than zero")
            }
            return modifier.then(
                LayoutWeight(
                    if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight,
                    true,
                )
            )
        }
    }


}

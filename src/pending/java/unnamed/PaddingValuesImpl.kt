/*
 * Holds four non-negative paddings and maps start and end to left and right by layout direction;
 * equality, hash and text form all use the same four values.
 */
package unnamed

class PaddingValuesImpl(
    start: Float,
    top: Float,
    end: Float,
    bottom: Float,
) : PaddingValues {
    @JvmField
    val start: Float

    @JvmField
    val top: Float

    @JvmField
    val end: Float

    @JvmField
    val bottom: Float

    init {
        // Written as a negated all-non-negative test, so a NaN value also fails it, since NaN >= 0
        // is false.
        if (!(start >= 0 && top >= 0 && end >= 0 && bottom >= 0)) {
            ArgumentChecks.throwIllegalArgument("Padding must be non-negative")
        }
        this.start = start
        this.top = top
        this.end = end
        this.bottom = bottom
    }

    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Float {
        // With start 4 and end 8, left is 4 for Ltr and 8 for any other direction;
        // calculateRightPadding mirrors this.
        return if ((layoutDirection == LayoutDirection.Ltr)) start else end
    }

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Float {
        return if ((layoutDirection == LayoutDirection.Ltr)) end else start
    }

    override fun getTop(): Float {
        return top
    }

    override fun getBottom(): Float {
        return bottom
    }

    override fun equals(`object`: Any?): Boolean {
        // Matches only another PaddingValuesImpl and compares each side with Dp.equals.
        return if ((`object` is PaddingValuesImpl)) {
            (Dp.equals(start, `object`.start) && Dp.equals(top, `object`.top) && Dp.equals(end, `object`.end) && Dp.equals(
                bottom,
                `object`.bottom
            ))
        } else false
    }

    override fun hashCode(): Int {
        // Folds start, top and end through HashUtils.combine with 31, then adds bottom's hash, so
        // every field that equals checks also feeds the hash.
        return bottom.hashCode() + HashUtils.combine(
            end,
            HashUtils.combine(top, start.hashCode() * 31, 31),
            31
        )
    }

    override fun toString(): String {
        return "PaddingValues(start=" + Dp.toString(start) + ", top=" + Dp.toString(top) + ", end=" + Dp.toString(
            end
        ) + ", bottom=" + Dp.toString(bottom) + ")"
    }

}

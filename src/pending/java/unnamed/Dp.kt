package unnamed

/**
 * NaN marks an unspecified size, and toString prints it as Dp.Unspecified.
 */
@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {
    // NaN on either side compares as equal
    override operator fun compareTo(other: Dp): Int =
        if (value.isNaN() || other.value.isNaN()) 0 else value.compareTo(other.value)

    override fun toString(): String =
        if (value.isNaN()) "Dp.Unspecified" else "$value.dp"
}

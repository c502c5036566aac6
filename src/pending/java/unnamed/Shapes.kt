/*
 * Groups eight corner shapes, from extraSmall to extraExtraLarge, into one value object. The
 * no-argument constructor fills every slot from ShapeDefaults, and equals, hashCode and toString
 * cover all eight fields.
 */
package unnamed

class Shapes constructor(

    @JvmField val extraSmall: CornerShape,

    @JvmField val small: CornerShape,

    @JvmField val medium: CornerShape,

    @JvmField val large: CornerShape,

    @JvmField val extraLarge: CornerShape,

    @JvmField val largeIncreased: CornerShape,

    @JvmField val extraLargeIncreased: CornerShape,

    @JvmField val extraExtraLarge: CornerShape
) {

    /**
     * The primary constructor has no default values, so changing even one shape means passing all
     * eight. This form gives the full default set.
     */
    constructor() : this(
        extraSmall = ShapeDefaults.extraSmall,
        small = ShapeDefaults.small,
        medium = ShapeDefaults.medium,
        large = ShapeDefaults.large,
        extraLarge = ShapeDefaults.extraLarge,
        largeIncreased = ShapeDefaults.largeIncreased,
        extraLargeIncreased = ShapeDefaults.extraLargeIncreased,
        extraExtraLarge = ShapeDefaults.extraExtraLarge
    )

    /**
     * Fields are compared with !=, so two instances are equal when each pair of shapes is equal
     * under CornerShape.equals, even if they are different objects.
     */
    override fun equals(other: Any?): Boolean {
        val a = this
        val b = other
        if (a === b) return true
        if (b !is Shapes) return false

        if (a.extraSmall != b.extraSmall) return false
        if (a.small != b.small) return false
        if (a.medium != b.medium) return false
        if (a.large != b.large) return false
        if (a.extraLarge != b.extraLarge) return false
        if (a.largeIncreased != b.largeIncreased) return false
        if (a.extraLargeIncreased != b.extraLargeIncreased) return false
        if (a.extraExtraLarge != b.extraExtraLarge) return false

        return true
    }

    /**
     * Folds the eight field hashes in declaration order with multiplier 31, using the same fields
     * as equals, so equal instances hash alike. Reordering these lines changes every hash value.
     */
    override fun hashCode(): Int {
        var result = extraSmall.hashCode()
        result = 31 * result + small.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + large.hashCode()
        result = 31 * result + extraLarge.hashCode()
        result = 31 * result + largeIncreased.hashCode()
        result = 31 * result + extraLargeIncreased.hashCode()
        result = 31 * result + extraExtraLarge.hashCode()
        return result
    }

    override fun toString(): String {
        return "Shapes(" +
                "extraSmall=$extraSmall, " +
                "small=$small, " +
                "medium=$medium, " +
                "large=$large, " +
                "largeIncreased=$largeIncreased, " +
                "extraLarge=$extraLarge, " +
                "extralargeIncreased=$extraLargeIncreased, " +
                "extraExtraLarge=$extraExtraLarge)"
    }
}

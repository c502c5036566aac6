/*
 * Holds up to one region per tier; id returns the deepest tier that isAvailable, or null if none
 * is.
 */
package com.norlanor.dorvalia.data.entity.location

data class RegionTriple(
    val first: FirstRegion? = null,
    val second: SecondRegion? = null,
    val third: ThirdRegion? = null
) {
    val id: Int?
        get() = when {
            third.isAvailable -> third?.id
            second.isAvailable -> second?.id
            first.isAvailable -> first?.id
            else -> null
        }
}

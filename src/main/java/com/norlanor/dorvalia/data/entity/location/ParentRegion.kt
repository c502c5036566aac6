/*
 * A Region that also exposes a typed list of child regions.
 */
package com.norlanor.dorvalia.data.entity.location

interface ParentRegion<T : Region> : Region {
    val children: List<T>
}

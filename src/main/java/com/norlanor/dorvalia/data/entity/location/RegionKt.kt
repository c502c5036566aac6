/*
 * Lookup helpers over the three-tier region tree return a RegionTriple, and the id lookup retries
 * once through a fixed id remapping. isAvailable decides which tier of a triple counts as
 * selectable.
 */
@file:JvmName("RegionKt")

package com.norlanor.dorvalia.data.entity.location

/**
 * Null is unavailable, a parent tier counts only when it has no children, and any other region
 * counts.
 */
val Region?.isAvailable: Boolean
    get() {
        if (this == null)
            return false
        return when (this) {
            is ParentRegion<*> -> this.children.isEmpty()
            else -> true
        }
    }

fun List<FirstRegion>.findRegionByCountryCode(code: String?): RegionTriple {
    if (code == null)
        return RegionTriple()

    // The leading plus sign is stripped before comparing, so a stored "+1" matches code "1"; only
    // the first tier is searched.
    val first = firstOrNull { it.countryCode.removePrefix("+") == code }
    return RegionTriple(first)
}

fun List<FirstRegion>.findRegionById(id: Int): RegionTriple {
    if (isEmpty())
        return RegionTriple()

    forEach { fir ->
        fir.children.forEach { sec ->
            sec.children.forEach { thr ->
                if (thr.id == id)
                    return RegionTriple(fir, sec, thr)
            }
            if (sec.id == id)
                return RegionTriple(fir, sec)
        }
        if (fir.id == id)
            return RegionTriple(fir)
    }

    // Retry the search with the mapped fallback id
    val fallback = id.fallbackId

    forEach { fir ->
        fir.children.forEach { sec ->
            sec.children.forEach { thr ->
                if (thr.id == fallback)
                    return RegionTriple(fir, sec, thr)
            }
            if (sec.id == fallback)
                return RegionTriple(fir, sec)
        }
        if (fir.id == fallback)
            return RegionTriple(fir)
    }

    return RegionTriple()
}

private val fallbackMap: Map<Int, Int> = mapOf(
    18 to 8002,
    19 to 8025,
    20 to 8017,
    21 to 8012,
    22 to 8013,
    23 to 8,
    3004 to 3,
    3010 to 3
)

private val Int.fallbackId: Int
    get() = fallbackMap[this] ?: this

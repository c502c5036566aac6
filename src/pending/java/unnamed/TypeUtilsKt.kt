/*
 * Unrelated helpers. They cover a binary search over interval starts, type-projection wrapping
 * that toUnionTypes applies to indexed substitutions, a Modifier helper that chains an
 * ObservedStateElement, and the shifting of a packed text range after a deletion.
 */
package unnamed

import androidx.compose.ui.Modifier

const val DEFAULT_FLAGS: Int = 0

val DEFAULT_RANGE: ReferenceMapper = ReferenceMapper(3)

val ROUNDED_RANGE: MappingFunction = MappingFunction(3)

// Binary search for the interval whose start index is the last one not greater than [index]
fun findIntervalIndex(index: Int, intervals: IntervalVector<*>): Int {
    // The intervals must be sorted by ascending startIndex. With starts [0,5,10] and index 7:
    // mid=1 (start 5 < 7), low becomes 2, and start 10 > 7 returns 1. An empty vector skips the
    // loop and returns 0.
    var high = intervals.size - 1
    var low = 0
    while (low < high) {
        val mid = (high - low) / 2 + low
        val content = intervals.content
        val midStart = (content[mid] as IntervalItem).startIndex
        if (midStart == index) {
            return mid
        }
        if (midStart >= index) {
            high = mid - 1
            continue
        }
        low = mid + 1
        // When the next start already lies past index, mid is the last start not greater than it.
        if (index < (content[low] as IntervalItem).startIndex) {
            return mid
        }
    }
    return low
}

fun wrapTypeProjection(projection: TypeArg, parameter: TypeParam?): TypeArg {
    // A null parameter or an invariant projection is returned unchanged.
    if (parameter != null && projection.variance() != VarianceKind.INVARIANT) {
        if (parameter.declaredVariance() == projection.variance()) {
            // A star projection whose variance matches gets its type through a TypeProvider lambda
            // rather than directly.
            if (projection.isStar()) {
                val storage = StorageProvider.UNLOCKED
                return Projection(TypeProvider(storage) { projection.type })
            }
            return Projection(projection.type)
        }
        // When the variances differ, the projection is wrapped as a captured type.
        val provider = CapturedProvider(projection)
        return Projection(CapturedTypeImpl(projection, provider, false, TypeAttrs.EMPTY))
    }
    return projection
}

fun applyDefaultFilter(modifier: Modifier): Modifier {
    return mapWith(modifier, DefaultCallbacks.NO_OP, ROUNDED_RANGE)
}

// Adjusts the packed [range] after the packed [deleted] range has been removed
fun intersectRange(range: Long, deleted: Long): Long {
    var resStart = PackedRange.start(range)
    var resEnd = PackedRange.end(range)
    val deletedStart = PackedRange.start(deleted)
    val rangeEnd = PackedRange.end(range)
    // The range and the deletion overlap. For example, range 2..8 with deletion 4..6 keeps start 2
    // and moves end to 8-2=6. Deletion 0..10 collapses the range to 0..0.
    if ((deletedStart < rangeEnd) and (PackedRange.start(range) < PackedRange.end(deleted))) {
        if ((PackedRange.start(deleted) <= PackedRange.start(range)) and (PackedRange.end(range) <= PackedRange.end(deleted))) {
            resStart = PackedRange.start(deleted)
            resEnd = resStart
        } else if ((PackedRange.start(range) <= PackedRange.start(deleted)) and (PackedRange.end(deleted) <= PackedRange.end(range))) {
            resEnd -= PackedRange.length(deleted)
        } else {
            val start = PackedRange.start(deleted)
            // Partial overlap. Deletion 6..10 on range 2..8 cuts the end back to 6. Deletion 0..4
            // moves the start to 0 and the end to 8-4=4.
            if (resStart >= PackedRange.end(deleted) || start > resStart) {
                resEnd = PackedRange.start(deleted)
            } else {
                resStart = PackedRange.start(deleted)
                resEnd -= PackedRange.length(deleted)
            }
        }
    } else if (resEnd > PackedRange.start(deleted)) {
        // With no overlap, only a range lying after the deletion moves. For example, range 5..8
        // with deletion 0..2 becomes 3..6.
        resStart -= PackedRange.length(deleted)
        resEnd -= PackedRange.length(deleted)
    }
    return TextRangeUtils.pack(resStart, resEnd)
}

fun mapWith(modifier: Modifier, first: (Any?) -> Unit, second: (Any?) -> Unit): Modifier {
    return modifier.chain(ObservedStateElement(first, second))
}

fun toUnionTypes(substitution: TypeSubstitution2): TypeSubstitution2 {
    // Only IndexedBranchSelector is rebuilt. Arguments are paired with parameters by position, and
    // zip stops at the shorter list. Any other substitution is wrapped in a ForwardingWrapper.
    if (substitution is IndexedBranchSelector) {
        val parameters = substitution.parameters
        return IndexedBranchSelector(
            parameters,
            substitution.arguments.zip(parameters).map { (argument, parameter) ->
                wrapTypeProjection(argument, parameter)
            }.toTypedArray(),
            true
        )
    }
    return ForwardingWrapper(substitution)
}

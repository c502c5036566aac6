package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composer
import java.util.ArrayList

/**
 * Helpers for slot entries, font-scaled density, serializer lookup and intent extras.
 */
object ContentUtils {
    val DEFAULT_CONTENT = ComposableLambdaImpl(-764561588, DefaultContentLambda(), false)
    val EMPTY_STATE = EmptyStateHolder()

    // Builds a density whose font scaling follows the configuration's font scale
    fun createFontScaledDensity(context: Context): FontScaledDensity {
        val fontScale = context.getResources().getConfiguration().fontScale
        // When no converter exists for this scale, a linear converter with the same scale is used.
        return FontScaledDensity(
            context.getResources().getDisplayMetrics().density,
            fontScale,
            FontScaleConverterFactory.forScale(fontScale) ?: LinearFontScaleConverter(fontScale),
        )
    }

    /**
     * Removes the entries whose index lies from [index] up to, but not including, [endGroup].
     */
    fun removeItemsBefore(
        segments: ArrayList<SlotEntry>,
        index: Int,
        endGroup: Int,
    ) {
        // Starts at the first entry whose index is at least index, whether matched or not.
        var i = binarySearchByIndex(index, segments)
        if (i < 0) {
            // We found a location where to insert the map entry, `i` is the insertion point + 1
            // as a negative number, so we negate it and subtract 1 to get the insertion point
            // to insert the new entry.
            i = -(i + 1)
        }
        // Entries are sorted by index, so removal stops at the first one at or past endGroup; e.g.
        // indices 2, 4, 7 with index 3 and endGroup 7 remove only 4.
        while (i < segments.size && segments[i].index < endGroup) {
            segments.removeAt(i)
        }
    }

    /**
     * Adds the nodes of the group at [index], or of its nested groups, to [outNodes].
     */
    fun collectLeafNodes(reader: NodeGroupReader, outNodes: ArrayList<Any?>, index: Int) {
        val isNode = reader.isNode(index)
        val groups = reader.groups
        // A node is added itself and its children are not visited.
        if (isNode) {
            outNodes.add(reader.nodeAt(index))
            return
        }
        // end is exclusive; the children start right after the group itself.
        val end = index + SlotGroups.groupSize(index, groups)
        var current = index + 1
        while (current < end) {
            collectLeafNodes(reader, outNodes, current)
            // Each group spans five ints; the one at offset 3 is its size
            current += groups[current * 5 + 3]
        }
    }

    /**
     * Binary search over a list sorted by index.
     *
     * @param index The [index] to search for.
     */
    fun binarySearchByIndex(index: Int, list: List<SlotEntry>): Int {
        // The list must be sorted by index in ascending order.
        var low = 0
        var high = list.size - 1

        while (low <= high) {
            val mid = (low + high).ushr(1) // safe from overflows
            val midVal = list.get(mid)
            val cmp = midVal.index.compareTo(index)

            if (cmp < 0)
                low = mid + 1
            else if (cmp > 0)
                high = mid - 1
            else
                return mid // key found
        }
        // Insertion point encoded as negative, e.g. indices 2, 4, 7 and key 5 give -3.
        return -(low + 1)  // key not found
    }

    /**
     * Looks up the serializer registered under [stateKey], failing when there is none.
     */
    fun ProviderBase.resolveNamedDependency(
        readState: CompositeDecoder,
        stateKey: String?,
    ): Serializer {
        // Returns the serializer or fails; a null stateKey is passed to both the lookup and the
        // error.
        val serializer = readState.createReadState().findByKey(provide(), stateKey)
        return serializer ?: throwSubclassNotFound(provide(), stateKey)
    }


    /**
     * Looks up the serializer registered for [value], failing when there is none.
     */
    fun ProviderBase.resolveDependencyOf(
        coordinateSystem: DependencyReader,
        value: Any,
    ): Serializer {
        val serializer = coordinateSystem.createReadState().findByDependency(provide(), value)
        if (serializer == null) {
            // The error uses the simple name, or the full toString for classes without one, such
            // as anonymous ones.
            val valueClass = value::class
            throwSubclassNotFound(
                provide(),
                valueClass.simpleName ?: valueClass.toString(),
            )
        }
        return serializer
    }

    fun Intent.putNonEmptyExtra(key: String, value: String?) {
        // Null and empty values are skipped, so any existing extra under key stays untouched.
        if (!value.isNullOrEmpty()) {
            putExtra(key, value)
        }
    }

    fun Sink.verifySlot(
        anchor: Int,
        slot: Any?,
    ) {
        // The slot is reset to Composer.Empty before the check, so it is cleared even on a
        // mismatch.
        val index = slotIndex(anchor)
        val current = slots[index]
        slots[index] = Composer.Empty
        // Identity, not equality, decides a match.
        if (slot === current) return
        androidx.compose.runtime.composeImmediateRuntimeError("Slot table is out of sync (expected $slot, got $current)")
    }

}

/*
 * Builds traces of a composition's group tree by walking from one group up through its parents to
 * the root. Each step records the group's key, its object key (or Composer.Empty), its source info
 * and the position of the child below it. One walk reads a writer and one reads a reader; a third
 * function searches a reader's groups depth-first for the group holding a given composition
 * context.
 */
package unnamed

import androidx.compose.runtime.Composer

/**
 * Returns empty when the writer is closed or holds no groups. With no parent given, it uses the
 * writer's current parent, or the stored parent of group if that is negative. A null child becomes
 * the slot offset: currentSlot 12, data index 9 and 2 extra slots give 5.
 */
fun GroupWriter.collectSlotsFrom(child: Int?, group: Int, parent: Int?): List<Any?> {
    var childData: Any? = child
    if (!closed && groupCount() != 0) {
        val builder: GroupTraceBuilder = WriterTraceBuilder(this)
        var current = group
        var nextParent: Int
        if (parent != null) {
            nextParent = parent
        } else {
            nextParent = currentParent
            if (nextParent < 0) {
                nextParent = parentOf(current, groups)
            }
        }
        if (child == null) {
            val offset = currentSlot - dataIndex(groupAddress(current), groups)
            val extra = (slotOffsets?.get(current) as SlotCountEntry?)?.count ?: 0
            childData = offset + extra
        }
        // groups stores 5 ints per group; an address past its end starts the trace at the parent
        var key: Int
        if (groupAddress(current) * 5 < groups.size) {
            key = keyOf(current)
        } else {
            val grandParent = if (nextParent >= 0) parentOf(nextParent, groups) else nextParent
            key = keyOf(nextParent)
            current = nextParent
            nextParent = grandParent
        }
        // Trace: group 7 under 3 under root 0 records 7, then 3, then 0, and each later entry gets
        // the anchor of the group recorded before it.
        while (current >= 0) {
            val address = groupAddress(current)
            // flag bit in the group's second int: the group carries an object key
            val data = if ((groups[address * 5 + 1] and 0x20000000) != 0) objectKeyOf(current) else Composer.Empty
            builder.record(key, data, sourceInfoOf(current), childData)
            childData = anchorOf(current)
            if (nextParent >= 0) {
                val grandParent = parentOf(nextParent, groups)
                key = keyOf(nextParent)
                current = nextParent
                nextParent = grandParent
                continue
            }
            current = nextParent
        }
        return builder.entries
    }
    return emptyList()
}

/**
 * Steps over sibling groups by size and descends into nested ones, returning the first match in
 * that order or null; the context must be the same object, not just equal.
 */
fun findProviderIndex(
    reader: GroupReader,
    context: CompositionParent,
    startGroup: Int,
    endGroup: Int
): Int? {
    val groups = reader.groups
    var group = startGroup
    while (group < endGroup) {
        val next = groupSize(group, groups) + group
        // groups keyed 206 with object key b.e keep a holder of their context in slot 0
        if (reader.hasObjectKey(group) && reader.keyOf(group) == 206 &&
            reader.objectKeyOf(group, groups) == androidx.compose.runtime.reference
        ) {
            val holder = reader.slotAt(group, 0) as? ObserverHolder
            val observer = holder?.observer()
            val contextHolder = observer as? androidx.compose.runtime.ComposerImpl.CompositionContextHolder
            if (contextHolder != null && contextHolder.a === context) {
                return group
            }
        }
        if (reader.hasNestedGroups(group)) {
            val found = findProviderIndex(reader, context, group + 1, next)
            if (found != null) {
                return found
            }
        }
        group = next
    }
    return null
}

/**
 * Does the same upward walk over a reader, always starting at group itself, and returns nothing if
 * group is negative.
 */
fun GroupReader.collectNodeValues(group: Int, child: Int?): ArrayList<Any?> {
    var childData: Any? = child
    val builder: GroupTraceBuilder = ReaderTraceBuilder(this)
    var current = group
    var parent = parentOf(current)
    var anchor = anchorOf(current)
    while (current >= 0) {
        val data = if (hasKeyData(current)) objectKeyOf(current, groups) else Composer.Empty
        builder.record(keyOf(current), data, table.sourceInfoOf(current), childData)
        if (parent >= 0) {
            val parentAnchor = anchorOf(parent)
            val grandParent = parentOf(parent)
            val previous = anchor
            anchor = parentAnchor
            current = parent
            parent = grandParent
            childData = previous
            continue
        }
        current = parent
        childData = anchor
    }
    return builder.entries
}

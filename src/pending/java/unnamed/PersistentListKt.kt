/*
 * Converts a list to a ListView: one is returned as it is, a builder is built, and any other list
 * has its elements added to ImmutableObjectList.EMPTY.
 */
package unnamed

import kotlinx.collections.immutable.PersistentList

public fun <E : Any?> List<E>.toPersistentList(): ListView<E> = when (this) {
    is ListView<E> -> this
    is PersistentVector<E> -> this
    is PersistentList.Builder<E> -> this.build()
    else -> ImmutableObjectList.EMPTY.addAll(this)
}

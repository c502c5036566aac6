/*
 * Wraps an array of enum constants in an EnumEntriesList.
 */
@file:JvmName("EnumHolderFactory")

package unnamed

fun <E : Enum<E>> fromEnums(es: Array<E>): EnumEntriesList<E> {
    return EnumEntriesList(es)
}

@file:JvmName("EnumHolderFactory")

package unnamed

/**
 * Builds the EnumEntriesList from the passed array, with no checks.
 */
fun fromEnums(es: Array<Enum<*>>): EnumEntriesList<Enum<*>> {
    return EnumEntriesList(es)
}

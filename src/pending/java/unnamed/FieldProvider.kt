/*
 * Supplies integer values by property key, with an optional value defaulting to null.
 */
package unnamed

interface FieldProvider {
    fun getOrNull(): Any? {
        return null
    }

    fun getValue(key: PropertyKey): Int
}

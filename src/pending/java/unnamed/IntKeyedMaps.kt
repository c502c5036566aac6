/*
 * Holds one shared emptyMap built once, and returns a fresh map from the no-argument constructor
 * on each create call.
 */
package unnamed

object IntKeyedMaps {
    @JvmField
    val emptyMap: IntKeyedMap<Any?> = IntKeyedMap(0)

    @JvmStatic
    fun <V> create(): IntKeyedMap<V> {
        return IntKeyedMap()
    }
}

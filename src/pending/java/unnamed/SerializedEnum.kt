/*
 * Stores only the enum class from the given array. On deserialization, readResolve replaces this
 * object with an EnumConstantList of all of that class's constants.
 */
package unnamed

import java.io.Serializable

internal class SerializedEnum<E : Enum<E>>(
    entries: Array<E>
) : Serializable {
    /**
     * The component type of an Array<E> is the enum class itself.
     */
    @Suppress("UNCHECKED_CAST")
    private val enumClass: Class<E> = entries.javaClass.componentType as Class<E>

    private fun readResolve(): Any? {
        return EnumConstantList(enumClass.enumConstants)
    }

    companion object {
        private const val serialVersionUID = 0L
    }
}

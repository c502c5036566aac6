/*
 * Records a value provided for a composition local, with its policy and flags. getValue returns
 * null for an explicit null and otherwise the stored value, raising a compose runtime error if
 * none was stored.
 */
package unnamed

internal class CompositionLocalState<T>(
    val compositionLocal: androidx.compose.runtime.CompositionLocal<T>,
    value: T?,
    val explicitNull: Boolean,
    val policy: SnapshotMutationPolicy<T>,
    val isDynamic: Boolean
) {
    private val value: T? = value
    var isValid = true

    fun getValue(): T? {
        if (explicitNull) return null
        val value = value
        if (value != null) return value
        androidx.compose.runtime.composeRuntimeError("Unexpected form of a provided value")
        return null
    }
}

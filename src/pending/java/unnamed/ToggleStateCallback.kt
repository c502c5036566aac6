/*
 * Sets the target's enabled flag from a Boolean value. It does nothing while target is null.
 */
package unnamed

class ToggleStateCallback: (Any?) -> Unit {
    @JvmField
    var target: ToggleTarget? = null

    override fun invoke(value: Any?) {
        // A null or non-Boolean value makes this cast throw.
        val toggleValue = value as Boolean
        target?.apply {
            enabled = toggleValue
        }
    }
}

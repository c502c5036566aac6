/*
 * Holds a secure-flag policy with visible and enabled flags, and gives them value equality through
 * equals and a matching hashCode.
 */
package unnamed

class InheritableFlags(flags: Int) {
    /**
     * All three fields are fixed at Inherit, true and true and never reassigned, so any two
     * instances compare equal.
     */
    val mode: androidx.compose.ui.window.SecureFlagPolicy = androidx.compose.ui.window.SecureFlagPolicy.Inherit
    val visible: Boolean = true
    val enabled: Boolean = true

    override fun equals(other: Any?): Boolean =
        this === other || (other is InheritableFlags && mode == other.mode &&
                enabled == other.enabled && visible == other.visible)

    /**
     * Mixes the same fields equals compares, so equal instances hash alike; 29791 is 31 cubed.
     */
    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + visible.hashCode()
        result = 29791 * result + enabled.hashCode()
        return result
    }
}

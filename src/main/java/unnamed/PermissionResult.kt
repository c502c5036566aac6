package unnamed

sealed interface PermissionResult {
    /** Whether every permission asked for was granted. */
    val allGranted: Boolean
        get() = this is Granted

    /**
     * Denied carries whether a rationale should be shown; Granted carries nothing.
     */
    data class Denied(
        val shouldShowRationale: Boolean
    ) : PermissionResult

    object Granted : PermissionResult
}

package unnamed

sealed interface PermissionResult {
    /**
     * Denied carries whether a rationale should be shown; Granted carries nothing.
     */
    data class Denied(
        val shouldShowRationale: Boolean
    ) : PermissionResult

    object Granted : PermissionResult
}

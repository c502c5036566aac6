package unnamed

/** Why the store's products could not be shown: the server's refusal, or any other failure. */
sealed interface ErrorState {
    data class ApiError(val statusCode: Int, val message: String) : ErrorState

    data object None : ErrorState
}

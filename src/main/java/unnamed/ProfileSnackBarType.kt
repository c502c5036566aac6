package unnamed

import androidx.compose.material3.SnackbarHostState

/** The profile screen's snackbar kinds; the server names the same kinds in lower case (SnackBar.type). */
enum class ProfileSnackBarType {
    APPROVED,
    DENIED;

    val type: String get() = name.lowercase()
}

/** Shows a profile snackbar on [hostState] (every [type] alike); returns when it is gone. */
suspend fun showSnackBar(hostState: SnackbarHostState, message: String, type: String) {
    hostState.showSnackbar(message)
}

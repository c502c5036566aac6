/*
 * Builds a coroutine block that logs a gender-specific style event, then stores the chosen style
 * in the sign-up state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

fun updateStyleAction(
    style: Int,
    viewModel: SignUpProfileViewModel
): suspend CoroutineScope.() -> Unit = {
    AnalyticsLogger.logEventName(
        "signup_${viewModel.state.value.genderLabel}_style"
    )

    viewModel.state.update {
        it.copy(style = InputFieldUiState(style, 3))
    }
}

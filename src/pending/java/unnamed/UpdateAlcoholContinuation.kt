/*
 * Logs the drinking sign-up event, named from the state before the change, then stores
 * alcoholLevel in the view model's alcohol field.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class UpdateAlcoholContinuation(
    val alcoholLevel: Int,
    val viewModel: SignUpProfileViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.uiState
        Analytics.logEvent("signup_${state.value.eventPrefix()}_drinking")
        // Retries compareAndSet so that a concurrent write between the read and the set is never
        // overwritten.
        while (true) {
            val value = state.value
            if (state.compareAndSet(value, value.copy(alcohol = InputFieldUiState(value = alcoholLevel)))) {
                return
            }
        }
    }
}

/*
 * When invoked, logs an analytics event named from the current gender label, then atomically
 * replaces only bodyType in uiState with the chosen value.
 */
package unnamed

import kotlinx.coroutines.flow.update

class UpdateBodyTypeAction(
  val bodyType: Int,
  val viewModel: SignUpProfileViewModel,
) {

  operator fun invoke() {
    val stateFlow = viewModel.uiState
    val currentState = stateFlow.value
    AnalyticsTracker.logEventName(
      "signup_${currentState.getGenderLabel()}_bodytype",
    )
    stateFlow.update {
      it.copy(
        bodyType = InputFieldUiState(value = bodyType),
      )
    }
  }
}

package unnamed

fun SignUpProfileViewModel.updateMbti(mbti: String) {
    // Logging comes before the update, so the event name uses the gender label from the state as
    // it is now.
    AnalyticsLogger.logEventName("signup_" + uiState.value.getGenderLabel() + "_mbti")
    // Retries until the new state is applied atomically.
    while (true) {
        val value = uiState.value
        if (uiState.compareAndSet(value, value.copy(mbti = InputFieldUi(mbti, 3)))) {
            break
        }
    }
}

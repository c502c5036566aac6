/*
 * Writes the birthday into the sign-up UI state. Empty input clears it to null and invalid. Any
 * other string is stored as valid without a format check, after a tracking event named with the
 * gender label.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal fun SignUpProfileViewModel.updateBirthday(birthday: String) = run {
    if (birthday.isEmpty()) {
        _uiState.update {
            it.copy(
                birthday = InputFieldUiState(
                    value = null,
                    isValid = false
                )
            )
        }
    } else {
        ("signup_" + _uiState.value.getGenderLabel() + "_age").track()
        _uiState.update {
            it.copy(
                birthday = InputFieldUiState(
                    value = birthday,
                    isValid = true
                )
            )
        }
    }
}

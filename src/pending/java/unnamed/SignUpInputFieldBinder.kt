/*
 * Copies a field state's error flag and error text onto a SignUpInputField widget.
 */
package unnamed

import com.norlanor.presenter.signup.profile.view.SignUpInputField

object SignUpInputFieldBinder {
    @JvmStatic
    fun bindError(widget: SignUpInputField, uiState: InputFieldUiState<*>) {
        widget.setError(uiState.isError)
        widget.setErrorText(uiState.errorText)
    }
}

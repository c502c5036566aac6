package unnamed

import com.norlanor.presenter.signup.profile.view.SignUpInputField

/** Adapts [bindError] of [field] to a suspending collector of input field states. */
fun errorBindingAction(field: SignUpInputField): suspend (InputFieldUiState) -> Unit = field::bindError

/*
 * Passes entered text to updateNickname only; the registration store is left untouched.
 */
package com.norlanor.presenter.signup.renewal

class NameInputHandler(private val viewModel: NewSignUpProfileViewModel) : (String) -> Unit {

    override fun invoke(value: String) {
        viewModel.updateNickname(value)
    }
}

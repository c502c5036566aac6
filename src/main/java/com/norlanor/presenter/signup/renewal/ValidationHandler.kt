/*
 * No-argument callback that only triggers the view model's generateNickName.
 */
package com.norlanor.presenter.signup.renewal

class ValidationHandler(private val viewModel: NewSignUpProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.generateNickName()
    }
}

/*
 * No-argument callback that asks the view model to enter the current location.
 */
package com.norlanor.presenter.signup.renewal

class SubmitHandler(private val viewModel: NewSignUpProfileViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.enterCurrentLocation()
    }
}

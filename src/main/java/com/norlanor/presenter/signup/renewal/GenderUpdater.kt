/*
 * Applies a chosen Gender to the view model and saves it to the registration store as a number.
 */
package com.norlanor.presenter.signup.renewal

import unnamed.Gender

class GenderUpdater(private val viewModel: NewSignUpProfileViewModel) : (Gender) -> Unit {

    override fun invoke(value: Gender) {
        viewModel.updateGender(value)
        viewModel.registrationStore.update {
            // MALE is stored as 0; every other Gender value becomes 1.
            this.gender = if (value == Gender.MALE) 0 else 1
        }
    }
}

/*
 * Writes entered text as the school value, first via updateSchool, then onto the registration
 * store's school field.
 */
package com.norlanor.presenter.signup.renewal

class NicknameUpdater(private val viewModel: NewSignUpProfileViewModel) : (String) -> Unit {

    override fun invoke(value: String) {
        viewModel.updateSchool(value)
        viewModel.registrationStore.update {
            this.school = value
        }
    }
}

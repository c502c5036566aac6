/*
 * Sends an Int to updateBodyType and mirrors it into the registration store's bodyType field.
 */
package com.norlanor.presenter.signup.renewal

class IntegerFieldUpdater(private val viewModel: NewSignUpProfileViewModel) : (Int) -> Unit {

    override fun invoke(value: Int) {
        viewModel.updateBodyType(value)
        viewModel.registrationStore.update {
            this.bodyType = value
        }
    }
}

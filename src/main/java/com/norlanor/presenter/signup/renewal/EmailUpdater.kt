/*
 * Takes entered text and writes it as the job value, both through updateJob and into the
 * registration store.
 */
package com.norlanor.presenter.signup.renewal

class EmailUpdater(private val viewModel: NewSignUpProfileViewModel) :
    (String) -> Unit {

    override fun invoke(value: String) {
        viewModel.updateJob(value)
        viewModel.registrationStore.update {
            this.job = value
        }
    }
}

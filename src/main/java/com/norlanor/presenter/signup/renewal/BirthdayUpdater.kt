/*
 * Records a picked birthday twice: in view model state through updateBirthday, then on the
 * registration store's birthday field.
 */
package com.norlanor.presenter.signup.renewal

import java.time.LocalDate

class BirthdayUpdater(private val viewModel: NewSignUpProfileViewModel) :
    (LocalDate) -> Unit {

    override fun invoke(value: LocalDate) {
        viewModel.updateBirthday(value)
        viewModel.registrationStore.update {
            this.birthday = value
        }
    }
}

/*
 * Sends raw text to updateHeight and stores it as height only if it parses as an Int.
 */
package com.norlanor.presenter.signup.renewal

class NumberInputHandler(private val viewModel: NewSignUpProfileViewModel) : (String) -> Unit {

    override fun invoke(value: String) {
        viewModel.updateHeight(value)

        // Text such as "17a" or an empty string leaves the stored height unchanged.
        value.toIntOrNull()?.let { number ->
            viewModel.registrationStore.update {
                this.height = number
            }
        }
    }
}

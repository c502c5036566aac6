package com.norlanor.presenter.signup.renewal

import unnamed.NumberParser

class NumberInputHandler(private val viewModel: NewSignUpProfileViewModel) : (String) -> Unit {

    override fun invoke(value: String) {
        viewModel.updateSmoking(value)

        // The view model always gets the raw text. The store's height changes only when
        // NumberParser yields a number, so unparsable text keeps the previous value.
        NumberParser.toIntOrNull(value)?.let { number ->
            viewModel.registrationStore.update {
                this.height = number
            }
        }
    }
}

/*
 * Uses entered text as the mbti value unless it starts with an uppercase X.
 */
package com.norlanor.presenter.signup.renewal

class ReferralCodeUpdater(private val viewModel: NewSignUpProfileViewModel) : (String) -> Unit {

    override fun invoke(value: String) {
        // The check is case-sensitive: "XA" is dropped from both view model and store, but "xa" is
        // kept.
        if (value.startsWith("X", ignoreCase = false).not()) {
            viewModel.updateMbti(value)
            viewModel.registrationStore.update {
                this.mbti = value
            }
        }
    }
}

/*
 * Holds the sign-up terms screen state in three state flows: the terms list starts empty and is
 * fetched once when the view model is created, and both flags start false.
 */
package com.norlanor.presenter.signup.terms

import androidx.lifecycle.viewModelScope
import unnamed.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import yg.SignUpTermsRepository
import yg.SignUpTermsRepositoryImpl

class SignUpTermsViewModel(
    repository: SignUpTermsRepositoryImpl,
) : BaseViewModel() {

    val repository: SignUpTermsRepository = repository

    val termsState = MutableStateFlow<List<Any>>(emptyList())
    val checkedState = MutableStateFlow(false)
    val marketingState = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            // Runs in viewModelScope, so the fetch is cancelled if the view model is cleared
            // first; until getTerms returns, termsState stays an empty list.
            termsState.value = this@SignUpTermsViewModel.repository.getTerms()
        }
    }

}

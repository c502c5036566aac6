package com.norlanor.presenter.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.FeatureFlagState
import unnamed.PreferenceManager

/** The e-mail log-in's code check: the log-in answer's request token and the code the user types. */
class EmailVerificationViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: EmailVerificationRepository,
    val prefs: PreferenceManager,
    val sharedCache: FeatureFlagState,
) : ViewModel() {
    val email: String = savedStateHandle["email"] ?: ""
    val password: String = savedStateHandle["password"] ?: ""

    /** The code field's content; set by a development-mode log-in or a mailed link. */
    val state = MutableStateFlow(EmailVerificationState(code = savedStateHandle["code"] ?: ""))
    val codeFlow = state.map { it.code }

    val events = MutableSharedFlow<VerificationEvent>()
    val eventFlow: SharedFlow<VerificationEvent> = events

    /** The mailed code is good for ten minutes; the check is dropped once it runs out. */
    val timer: Job = viewModelScope.launch { delay(VALID_MILLIS) }

    init {
        repository.requestToken = savedStateHandle["token"] ?: ""
    }

    fun setCode(code: String) = state.update { it.copy(code = code) }

    fun resend() {
        viewModelScope.launch { resendAuthCode() }
    }

    companion object {
        const val VALID_MILLIS = 10 * 60 * 1000L
    }
}

data class EmailVerificationState(val code: String = "", val message: String? = null)

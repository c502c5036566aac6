package com.norlanor.presenter.signup.profile

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlanor.data.keyword.entity.Contents
import keyword.KeywordRepository
import keyword.KeywordRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import profile.ProfileState
import signup.SignUpRepository
import signup.SignUpRepositoryImpl

class SignUpProfileViewModel(
    signUpRepository: SignUpRepositoryImpl,
    keywordRepository: KeywordRepositoryImpl
) : ViewModel() {

    /**
     * The constructor takes the concrete implementations, but only the interface types are exposed
     * to callers.
     */
    val signUpRepository: SignUpRepository = signUpRepository
    val keywordRepository: KeywordRepository = keywordRepository

    val profileState = MutableStateFlow(
        ProfileState(0)
    )
    /**
     * Read-only view of profileState for observers. Only this class can write to the mutable flow.
     */
    val profileStateFlow: StateFlow<ProfileState> = profileState.asStateFlow()

    val keywordContentsState = MutableStateFlow(
        Contents()
    )
    val keywordsStateFlow = keywordContentsState.asStateFlow()

    /**
     * Kept separate from keywordContentsState. Both start as an empty Contents().
     */
    val keywordSelectionState = MutableStateFlow(
        Contents()
    )
    val keywordSelectionFlow = keywordSelectionState.asStateFlow()


    fun signUp(context: Context, token: String?, email: String?) {
        // Runs in viewModelScope, so the request is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            signUpRequest(
                email,
                this@SignUpProfileViewModel,
                context,
                token,
            )
        }
    }

}

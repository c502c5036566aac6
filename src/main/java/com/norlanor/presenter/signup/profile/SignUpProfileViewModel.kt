package com.norlanor.presenter.signup.profile

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlanor.dorvalia.data.entity.keyword.Contents
import unnamed.KeywordAPI as KeywordRepository
import unnamed.KeywordApiImpl as KeywordRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import profile.ProfileState
import unnamed.FindIdRepository as SignUpRepository
import unnamed.InputFieldUiState
import unnamed.SignUpProfileUiState
import unnamed.UserRepositoryImpl as SignUpRepositoryImpl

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

    /** The sign-up profile screen's fields as entered; [signUp] sends them. */
    val uiState = MutableStateFlow(SignUpProfileUiState())

    /** 0 for a man, 1 for a woman. */
    fun performSetGender(gender: Int) {
        uiState.update { it.copy(gender = InputFieldUiState(value = gender)) }
    }

    /** An ISO date, "yyyy-MM-dd". */
    fun performSetBirthday(birthday: String) {
        uiState.update { it.copy(birthday = InputFieldUiState(value = birthday)) }
    }

    /** [position] in the screen's nickname options. */
    fun performSetNickname(position: Int) {
        uiState.update { it.copy(nickname = InputFieldUiState(value = position.toString())) }
    }

    fun performSetRegion(regionId: Int) {
        uiState.update { it.copy(region = InputFieldUiState(value = regionId)) }
    }

    /** [position] in the screen's birth year options. */
    fun performSetBirth(position: Int) {
        uiState.update { it.copy(birthYear = InputFieldUiState(value = position)) }
    }

    /** [position] in the screen's religion options. */
    fun performRequestReligion(position: Int) {
        uiState.update { it.copy(religion = InputFieldUiState(value = position)) }
    }

    /** [position] in the screen's smoking options. */
    fun performRequestSmokingStatus(position: Int) {
        uiState.update { it.copy(smoking = InputFieldUiState(value = position)) }
    }

    /** The interests as a bit set over the screen's interest options. */
    fun performSetInterests(interests: Int) {
        uiState.update { it.copy(interests = InputFieldUiState(value = interests)) }
    }

    /** The answer as typed; [userId] and [context] belong to the screen's call and are not needed to keep it. */
    fun performSetMarried(married: String, userId: String?, context: Context) {
        uiState.update { it.copy(married = InputFieldUiState(value = married.ifEmpty { null })) }
    }

    /** Text that is not a whole number of centimetres marks the field as wrong. */
    fun performSetHeight(height: String) {
        val value = height.toIntOrNull()
        uiState.update { it.copy(height = InputFieldUiState(isError = height.isNotEmpty() && value == null, value = value)) }
    }

    /** A month from 1 to 12; anything else typed marks the field as wrong. */
    fun performRequestBirthMonth(month: String) {
        val valid = month.isEmpty() || month.toIntOrNull() in 1..12
        uiState.update { it.copy(birthMonth = InputFieldUiState(isError = !valid, value = month.ifEmpty { null })) }
    }

    /** null when the text was empty or not a number. */
    fun performSetWeight(weight: Int?) {
        uiState.update { it.copy(weight = InputFieldUiState(value = weight)) }
    }

    /** An address that does not look like an e-mail address marks the field as wrong. */
    fun performSetMail(email: String) {
        val valid = email.isEmpty() || android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
        uiState.update { it.copy(email = InputFieldUiState(isError = !valid, value = email.ifEmpty { null })) }
    }

    fun performSetKakaoId(kakaoId: String) {
        uiState.update { it.copy(kakaoId = InputFieldUiState(value = kakaoId.ifEmpty { null })) }
    }
}

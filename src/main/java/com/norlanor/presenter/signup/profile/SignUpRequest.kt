/*
 * Copies the filled-in answers from the view model's uiState into the stored registration cache,
 * saves the cache, then passes it to signUpRepository.signUp. A value that is null in the state
 * leaves the cached value as it was, so earlier answers survive. The result lands in profileState
 * as SIGNED_UP or FAILED.
 */
package com.norlanor.presenter.signup.profile

import android.content.Context
import java.time.LocalDate
import java.util.concurrent.CancellationException
import profile.ProfileState
import unnamed.PreferenceManager
import unnamed.SignUpProfileOptions

/**
 * Keeps the profile [viewModel] holds in the registration cache (so the screen restores it on its next visit) and
 * sends the sign-up with it, [email] and [token]. The outcome goes to the view model's profileState.
 */
suspend fun signUpRequest(email: String?, viewModel: SignUpProfileViewModel, context: Context, token: String?) {
    val preferences = PreferenceManager(context)
    val state = viewModel.uiState.value
    val options = SignUpProfileOptions(context)
    val cache = preferences.getRegistrationCache().copy()
    email?.let { cache.email = it }
    token?.let { cache.token = it }
    state.gender.value?.let { cache.gender = it }
    // The birthday is an ISO yyyy-MM-dd string. LocalDate.parse throws on any other text, which
    // ends the call before anything is stored.
    state.birthday.value?.let { cache.birthday = LocalDate.parse(it) }
    // The nickname value holds an index into the nickname options. For example, "3" stores index 3
    // and the fourth option, or a null name when the list is shorter. A value that is not a number
    // stores nothing.
    state.nickname.value?.toIntOrNull()?.let {
        cache.nicknameIndex = it
        cache.nickname = options.nicknames.getOrNull(it)
    }
    state.region.value?.let { cache.location = it }
    state.height.value?.let { cache.height = it }
    state.weight.value?.let { cache.weight = it }
    state.smoking.value?.let { cache.smoking = it }
    state.religion.value?.let { cache.religion = it }
    state.birthYear.value?.let { cache.birthYear = it }
    state.birthMonth.value?.toIntOrNull()?.let { cache.birthMonth = it }
    state.interests.value?.let { cache.interests = it }
    state.married.value?.let { cache.married = it }
    state.kakaoId.value?.let { cache.kakaoId = it }
    state.mbti.value?.let { cache.mbti = it }
    // The cache is saved before the request, so the answers are kept even if the sign-up fails.
    preferences.put(cache)
    val status = try {
        viewModel.signUpRepository.signUp(cache)
        ProfileState.SIGNED_UP
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ProfileState.FAILED
    }
    viewModel.profileState.value = ProfileState(status)
}

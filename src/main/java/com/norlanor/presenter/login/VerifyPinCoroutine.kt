/*
 * Verifies an emailed PIN, then stores the returned token, cancels the timer, refreshes and
 * fetches the profile, caches the user details and emits a success event. Any failure except
 * cancellation is unwrapped and emitted as a failure event.
 */
package com.norlanor.presenter.login

import com.norlanor.dorvalia.data.entity.user.ProfileUserInfo
import java.util.concurrent.CancellationException
import unnamed.ProfileRefresher
import unnamed.ResultUtils

suspend fun EmailVerificationViewModel.verifyPin(pin: String) {
    // Like runCatching, but cancellation is rethrown so the coroutine still stops
    val result = try {
        val response = repository.verifyEmailPin(pin = pin, email = email)
        // A missing token ends the call silently, with no event emitted.
        val token = response.data?.token ?: return
        prefs.putString("facebook_token", token)
        timer.cancel()
        ProfileRefresher.refresh()
        Result.success<ProfileUserInfo>(repository.fetchProfile(token = token))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure<ProfileUserInfo>(e)
    }
    result.exceptionOrNull()?.let { throwable ->
        val error = ResultUtils.unwrap(throwable)
        events.emit(VerificationEvent.VerifyFail(message = error.message.orEmpty()))
        return
    }
    val info = result.getOrNull() ?: return
    // A missing or non-numeric gender falls back to 0, so "abc" caches 0.
    val gender = info.gender?.toIntOrNull() ?: 0
    prefs.setChatBottom(info.tabType == "chat_bottom")
    sharedCache.saveUser(gender, info.idx, info.nickname, info.paused)
    events.emit(VerificationEvent.VerifySuccess)
}

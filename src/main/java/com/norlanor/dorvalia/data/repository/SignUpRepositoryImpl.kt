/*
 * Turns each nickname call into a Kotlin Result through the shared call helper, so an exception
 * becomes a failure the caller can branch on.
 */
package com.norlanor.dorvalia.data.repository

import com.norlanor.dorvalia.data.entity.user.GeneratedNickname
import com.norlanor.dorvalia.data.entity.user.NicknameCheck
import java.time.LocalDate
import java.util.concurrent.CancellationException

/** SignUpRepository over the server's nickname endpoints; a failed call or a reply without data is a failed Result. */
class SignUpRepositoryImpl(private val api: SignUpApi) : SignUpRepository {

    override suspend fun generateNickname(gender: Int, birthday: LocalDate): Result<GeneratedNickname> = call {
        // A reply whose data is null becomes a failed Result through the thrown
        // NullPointerException.
        api.generateNickname(gender, birthday.toString()).data ?: throw NullPointerException("data is null")
    }

    override suspend fun checkNickName(token: String?, nickname: String): Result<NicknameCheck> = call {
        api.checkNickname(token, nickname)
    }

    private inline fun <T> call(block: () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so coroutine cancellation still stops the caller instead
            // of turning into a failed Result.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}

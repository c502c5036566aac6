package com.norlanor.dorvalia.data.repository

import com.norlanor.dorvalia.data.entity.user.GeneratedNickname
import com.norlanor.dorvalia.data.entity.user.NicknameCheck
import java.time.LocalDate

/** The renewed sign-up form's nickname calls (NewSignUpProfileViewModel). */
interface SignUpRepository {
    /** A suggested nickname for a gender (0 male, 1 female) and birthday. */
    suspend fun generateNickname(gender: Int, birthday: LocalDate): Result<GeneratedNickname>

    /** Whether the nickname is free: ret_code 100 free, 400 taken, with the server's message. */
    suspend fun checkNickName(token: String?, nickname: String): Result<NicknameCheck>
}

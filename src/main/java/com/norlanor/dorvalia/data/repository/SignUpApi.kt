/*
 * Declares the two Retrofit calls of the nickname step as suspend functions: a form-encoded POST
 * that checks a nickname and a GET that asks for a generated one.
 */
package com.norlanor.dorvalia.data.repository

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.user.GeneratedNickname
import com.norlanor.dorvalia.data.entity.user.NicknameCheck
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The sign-up form's nickname endpoints, asked before the account exists. */
interface SignUpApi {
    /**
     * The reply parses straight into NicknameCheck, not into BaseModelV2.
     */
    @FormUrlEncoded
    @POST("user/check_nickname")
    suspend fun checkNickname(@Field("token") token: String?, @Field("nickname") nickname: String): NicknameCheck

    /**
     * The birthday goes out as a string; SignUpRepositoryImpl passes LocalDate.toString, for
     * example 1995-03-07.
     */
    @GET("user/generate_nickname")
    suspend fun generateNickname(@Query("gender") gender: Int, @Query("birthday") birthday: String): BaseModelV2<GeneratedNickname>
}

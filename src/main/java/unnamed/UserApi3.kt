/*
 * Declares the Retrofit user-account endpoints as suspend functions, all POST. Most send
 * form-encoded fields; signUp takes a JSON body and uploadProfilePhoto takes multipart parts.
 * resetPassword and the normal, Kakao, phone and Facebook logins carry App Check token and error
 * headers, while most other calls pass a token field. Responses come back either wrapped in
 * BaseModelV2 or as their own entity types.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.user.ConsentLocTos
import com.norlanor.dorvalia.data.entity.user.FacebookSignUp
import com.norlanor.dorvalia.data.entity.user.FindId
import com.norlanor.dorvalia.data.entity.user.KakaoSignUp
import com.norlanor.dorvalia.data.entity.user.NormalLogin
import com.norlanor.dorvalia.data.entity.user.NormalLoginVerifyResponseData
import com.norlanor.dorvalia.data.entity.user.PhoneSignUp
import com.norlanor.dorvalia.data.entity.user.ProfileUserInfo
import com.norlanor.dorvalia.data.entity.user.RegisterSignUp
import com.norlanor.dorvalia.data.entity.user.SignUpRequestBody
import com.norlanor.dorvalia.data.entity.user.UploadPhoto
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UserApi3 {
    /**
     * The old password is sent along with the new one; the reply carries no payload.
     */
    @FormUrlEncoded
    @POST("/user/set_password")
    suspend fun setPassword(
        @Field("token") token: String,
        @Field("old_password") oldPassword: String,
        @Field("new_password") newPassword: String
    ): BaseModelV2<Unit>

    @FormUrlEncoded
    @POST("/user/find_id")
    suspend fun findId(
        @Field("phone_number") phoneNumber: String
    ):  BaseModelV2<FindId>

    /**
     * Both App Check headers are non-null String parameters, so callers must supply a value for
     * each.
     */
    @FormUrlEncoded
    @POST("/user/reset_password")
    suspend fun resetPassword(
        @Header("X-Firebase-AppCheck") appCheckToken: String,
        @Header("X-Firebase-AppCheck-Error") appCheckTokenError: String,
        @Field("id") id: String
    ): BaseModelV2<Unit>

    @FormUrlEncoded
    @POST("/user/normal_login_verify")
    suspend fun normalLoginVerify(
        @Field("auth_code") authCode: String,
        @Field("request_token") requestToken: String
    ): BaseModelV2<NormalLoginVerifyResponseData>

    @FormUrlEncoded
    @POST("/user/normal_login")
    suspend fun normalLogin(
        @Header("X-Firebase-AppCheck") appCheckToken: String,
        @Header("X-Firebase-AppCheck-Error") appCheckTokenError: String,
        @Field("id") id: String,
        @Field("password") password: String
    ): BaseModelV2<NormalLogin>

    /**
     * The Kakao user ID goes out under the form key id, beside the Kakao token.
     */
    @FormUrlEncoded
    @POST("/user/kakao_login")
    suspend fun kakaoLogin(
        @Header("X-Firebase-AppCheck") appCheckToken: String,
        @Header("X-Firebase-AppCheck-Error") appCheckTokenError: String,
        @Field("id") userId: String,
        @Field("token") token: String
    ): BaseModelV2<KakaoSignUp>

    /**
     * Unlike the other calls this sends a serialized body rather than form fields, and its
     * response is not wrapped in BaseModelV2.
     */
    @POST("/user/signup_new")
    suspend fun signUp(
        @Body signUpRequestBody: SignUpRequestBody
    ): RegisterSignUp

    @FormUrlEncoded
    @POST("/user/phone_login")
    suspend fun phoneLogin(
        @Header("X-Firebase-AppCheck") appCheckToken: String,
        @Header("X-Firebase-AppCheck-Error") appCheckTokenError: String,
        @Field("phone_number") phoneNumber: String
    ): BaseModelV2<PhoneSignUp>

    /**
     * Reads the profile with a POST, passing the token as a form field.
     */
    @FormUrlEncoded
    @POST("/user/profile")
    suspend fun getProfile(@Field("token") token: String): ProfileUserInfo

    @FormUrlEncoded
    @POST("/user/facebook_profile")
    suspend fun facebookLogin(
        @Header("X-Firebase-AppCheck") appCheckToken: String,
        @Header("X-Firebase-AppCheck-Error") appCheckTokenError: String,
        @Field("access_token") accessToken: String
    ): BaseModelV2<FacebookSignUp>

    /**
     * Both token and photo are prebuilt MultipartBody.Part values, so the caller sets each part's
     * name and content.
     */
    @Multipart
    @POST("/user/upload_profile_photo")
    suspend fun uploadProfilePhoto(
        @Part token: MultipartBody.Part,
        @Part profile_photo: MultipartBody.Part
    ): UploadPhoto

    /**
     * Retrofit omits a Field whose value is null, so a null consent sends only the token.
     */
    @FormUrlEncoded
    @POST("/user/consent_loc_tos")
    suspend fun consentLocTos(
        @Field("consent") consent: String?,
        @Field("token") token: String
    ): ConsentLocTos

    /**
     * Like logout, takes only the token and returns an empty BaseModelV2.
     */
    @FormUrlEncoded
    @POST("/user/delete_account")
    suspend fun deleteAccount(@Field("token") token: String): BaseModelV2<Unit>

    @FormUrlEncoded
    @POST("/user/logout")
    suspend fun logout(@Field("token") token: String): BaseModelV2<Unit>

    /** Whether the session [encryptedToken] names is still the account's ([token]). */
    @FormUrlEncoded
    @POST("/user/check_session")
    suspend fun checkSession(
        @Field("session") encryptedToken: String,
        @Field("token") token: String
    ): BaseModelV2<Unit>
}

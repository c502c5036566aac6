/*
 * Declares the user-account HTTP endpoints that Retrofit turns into calls, each a POST to a path
 * under /user. Two methods are suspend functions that return the parsed body directly. The rest
 * return RxJava Single or Completable values, which send the request only when subscribed.
 * Form-encoded methods send each parameter as a named field, while the others take a caller-built
 * RequestBody as the whole body.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.user.CheckInMode
import com.norlanor.dorvalia.data.entity.user.ConsentLocTos
import com.norlanor.dorvalia.data.entity.user.EmailAvailable
import com.norlanor.dorvalia.data.entity.user.FindId
import com.norlanor.dorvalia.data.entity.user.NormalLogin
import com.norlanor.dorvalia.data.entity.user.NormalSignUp
import com.norlanor.dorvalia.data.entity.user.ProfileUserInfo
import com.norlanor.dorvalia.data.entity.user.UserInfoExtended
import com.norlanor.dorvalia.data.entity.user.VerifyCode

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface UserApi2 {
    /**
     * As a suspend call, it throws on an HTTP or network failure instead of emitting an error;
     * isOn is sent as the mode field.
     */
    @POST("/user/checkin_mode")
    @FormUrlEncoded
    suspend fun checkinMode(@Field("mode") isOn: String?, @Field("token") token: String): CheckInMode

    @POST("/user/consent_loc_tos")
    @FormUrlEncoded
    suspend fun consentLocTos(
        @Field("consent") consent: String?,
        @Field("token") token: String
    ): ConsentLocTos

    /**
     * Completable discards any response body and signals only success or error; the caller sets
     * the RequestBody content and its media type.
     */
    @POST("/user/change_locale")
    fun changeLocale( @Body map: RequestBody): Completable

    @POST("/user/normal_signup")
    fun normalSignUp( @Body map: RequestBody): Single<NormalSignUp>

    /**
     * Both App Check headers are non-null parameters, so every login sends a value for each; the
     * result arrives wrapped in BaseModelV2.
     */
    @POST("/user/normal_login")
    @FormUrlEncoded
    fun normalLogin(
        @Header("X-Firebase-AppCheck") appCheckToken: String,
        @Header("X-Firebase-AppCheck-Error") appCheckTokenError: String,
        @Field("id") id: String,
        @Field("password") password: String
    ): Single<BaseModelV2<NormalLogin>>

    @POST("/user/id_available")
    @FormUrlEncoded
    fun checkIdAvailable(@Field("id") id: String): Single<EmailAvailable>

    /**
     * Starts phone verification; resendPin and verifyPin identify a PIN by its pin_id field.
     */
    @POST("/user/send_pin")
    @FormUrlEncoded
    fun sendPin(@Field("country_code") country_code: String, @Field("phone_number") phone_number: String): Single<BaseModelV2<VerifyCode>>

    @POST("/user/resend_pin")
    @FormUrlEncoded
    fun resendPin(@Field("pin_id") pinId: String): Single<BaseModelV2<Any>>

    @POST("/user/verify_pin")
    @FormUrlEncoded
    fun verifyPin(
        @Field("pin_id") pin_id: String,
        @Field("pin_number") pin_number: String,
        @Field("id_token") id_token: String
    ): Single<BaseModelV2<Any>>

    @POST("/user/register_ak")
    fun registerAk(@Body map: RequestBody): Single<BaseModel>

    @POST("/user/update_fb_friends")
    fun updateFbFriends( @Body map: RequestBody): Single<BaseModel>

    /**
     * The Kotlin parameter fbToken fills the form field named token, not device_token.
     */
    @POST("/user/setdevtoken")
    @FormUrlEncoded
    fun setDeviceToken(
        @Field("device_token") device_token: String,
        @Field("type") type: String,
        @Field("token") fbToken: String
    ): Completable

    @POST("/user/find_id")
    @FormUrlEncoded
    fun findId(@Field("phone_number") phoneNumber: String?): Single<BaseModelV2<FindId>>

    @POST("/user/insert_ad_id")
    fun insertAdId( @Body map: RequestBody): Single<BaseModel>

    /**
     * include_badge is sent as the decimal text of the Int.
     */
    @POST("/user/summary_extended")
    @FormUrlEncoded
    fun getUserSummaryExtended(@Field("include_badge") badge: Int): Single<BaseModelV2<UserInfoExtended>>

    @POST("/user/profile")
    @FormUrlEncoded
    fun getProfile(
        @Field("token") token: String
    ): Single<ProfileUserInfo>
}

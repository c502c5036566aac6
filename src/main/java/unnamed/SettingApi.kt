/*
 * Declares the settings endpoints as a Retrofit service, where each method maps to a GET or POST
 * under the setting/ path and its Single or suspend result carries the parsed response.
 * Form-encoded methods send their @Field arguments as form fields, while pauseOptOut and
 * updatePhoneNumber send a request object as the body. Several endpoints are reachable in two
 * styles: setChoice takes a Boolean or an Int, push configs are read through a Single or a suspend
 * call, and set_push_config is posted from both a suspend function and a Single.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.setting.AccountInfo
import com.norlanor.dorvalia.data.entity.setting.AppFunctionSetting
import com.norlanor.dorvalia.data.entity.setting.AppSettings
import com.norlanor.dorvalia.data.entity.setting.BlockFriendsStatus
import com.norlanor.dorvalia.data.entity.setting.MainSetting
import com.norlanor.dorvalia.data.entity.setting.OptOutRequest
import com.norlanor.dorvalia.data.entity.setting.PhoneNumberRequest
import com.norlanor.dorvalia.data.entity.setting.PushConfigs
import com.norlanor.dorvalia.data.entity.setting.SettingEntity
import com.norlanor.dorvalia.data.entity.setting.SignUpControl
import com.norlanor.dorvalia.data.entity.user.CountryCodes

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface SettingApi {
    @POST("setting/get_setting")
    fun getAppFunctionSetting(): Single<BaseModelV2<AppFunctionSetting>>

    @FormUrlEncoded
    @POST("setting/live")
    fun setLive(@Field("is_on") isOn :Boolean): Single<BaseModel>

    /** The choice tab's switch (the turned-off choice screen turns it back on). */
    @FormUrlEncoded
    @POST("setting/choice")
    fun setChoice(@Field("is_on") isOn: Boolean): Single<BaseModel>

    @POST("setting/get_push_config")
    fun getPushConfig(): Single<PushConfigs>

    /**
     * Sends a device id in a request header next to four form fields; predictionKeys and
     * pushStatus must already be formatted strings, since they go out as given.
     */
    @FormUrlEncoded
    @POST("setting/popup_layer")
    fun getPopupLayer(
        @Header("X-NORLANOR-ANDROID-ID") ssaid: String,
        @Field("without_popup") withoutPopup: Boolean,
        @Field("prediction_keys") predictionKeys: String,
        @Field("push_status") pushStatus: String,
        @Field("airbridge_uuid") airbridgeUuid: String,
    ): Single<MainSetting>

    @GET("setting/account_info")
    fun getAccountInfo(): Single<BaseModelV2<AccountInfo>>

    /**
     * Suspend counterpart of setPushConfigNow, with the same endpoint and fields, returning the
     * body directly instead of through a Single.
     */
    @FormUrlEncoded
    @POST("setting/set_push_config")
    suspend fun setPushConfigSuspend(
        @Field("push_group") pushGroup: String,
        @Field("is_on") isOn: Int,
    ): BaseModel

    /**
     * Same endpoint as the Boolean setChoice, but is_on is sent as an integer rather than a
     * Boolean.
     */
    @FormUrlEncoded
    @POST("setting/choice")
    fun setChoice(@Field("is_on") isOn: Int): Single<BaseModel>

    @POST("setting/country_code/v2")
    fun getCountryCode(): Single<BaseModelV2<CountryCodes>>

    @POST("setting/signup_control")
    suspend fun getSignUpControl(): BaseModelV2<SignUpControl>

    @POST("setting/init")
    suspend fun getAppSettings(): BaseModelV2<AppSettings>

    @FormUrlEncoded
    @POST("setting/set_push_config")
    fun setPushConfigNow(
        @Field("push_group") pushGroup: String,
        @Field("is_on") isOn: Int
    ): Single<BaseModel>

    /**
     * The on/off state goes into the URL path and the times go in as form fields; the call returns
     * nothing, so the caller only learns success or failure.
     */
    @FormUrlEncoded
    @POST("setting/do_not_disturb/{is_on}")
    suspend fun setDoNotDisturb(
        @Path("is_on") isOn: String,
        @Field("start_time") startTime: String,
        @Field("end_time") endTime: String,
    )

    @GET("setting/oauth")
    suspend fun getOAuthStatus(): BaseModelV2<SettingEntity.OAuthStatus>

    /**
     * Suspend counterpart of getPushConfig on the same endpoint.
     */
    @POST("setting/get_push_config")
    suspend fun getPushConfigs(): PushConfigs

    @GET("setting/contact_info")
    suspend fun getContactInfo(): BlockFriendsStatus

    @POST("setting/pause")
    fun pauseOptOut(@Body request: OptOutRequest): Single<BaseModel>

    @FormUrlEncoded
    @POST("setting/setrelation")
    fun setRelation(@Field("status") status: Int): Single<BaseModel>

    /**
     * A Single<Void> only signals completion; there is no body for the caller to use.
     */
    @POST("setting/phone_number")
    fun updatePhoneNumber(@Body request: PhoneNumberRequest): Single<Void>

    @GET("setting/do_not_disturb")
    suspend fun getDoNotDisturb(): BaseModelV2<SettingEntity.DoNotDisturb>
}

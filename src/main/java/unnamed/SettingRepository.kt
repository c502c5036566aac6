/*
 * Declares the settings data contract in two styles. Some calls return RxJava Single, and others
 * are suspending functions that return Kotlin Result or Any?. Callers therefore subscribe or call
 * from a coroutine depending on the method, and must cast wherever the signature leaves the type
 * open.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.setting.AccountInfo
import com.norlanor.dorvalia.data.entity.setting.AppFunctionSetting
import com.norlanor.dorvalia.data.entity.setting.BlockFriendsStatus
import com.norlanor.dorvalia.data.entity.setting.MainSetting
import com.norlanor.dorvalia.data.entity.setting.PushConfigs
import com.norlanor.dorvalia.data.entity.setting.SettingEntity
import com.norlanor.dorvalia.data.entity.setting.SignUpControl
import io.reactivex.Single

interface SettingRepository {

    /**
     * The Single is star-projected, so the signature does not fix the value type and callers must
     * cast.
     */
    fun getSettingByKey(key: String): Single<*>

    /**
     * The Result is out-projected, so any BaseModel subtype may come back.
     */
    suspend fun getPagedSettings(pushGroup: String, isOn: Int): Result<out BaseModel>

    /**
     * Takes the SSAID and a Boolean plus three string fields; all five are required.
     */
    fun updateMainSetting(
        ssaid: String,
        withoutPopup: Boolean,
        predictionKeys: String,
        pushStatus: String,
        airbridgeUuid: String
    ): Single<MainSetting>

    /**
     * The Boolean is the only input, and the reply is a plain BaseModel.
     */
    fun getBaseModel(enabled: Boolean): Single<BaseModel>

    /**
     * The account info comes wrapped in BaseModelV2.
     */
    fun getAccountInfo(): Single<BaseModelV2<AccountInfo>>

    fun requestConsent(enabled: Boolean): Single<BaseModel>

    fun revokeConsent(enabled: Boolean): Single<BaseModel>


    /**
     * This returns the same PushConfigs type as the suspending getSettingsPage, but as a Single.
     */
    fun getPushConfigs(): Single<PushConfigs>

    /**
     * The call yields Result<Unit>, so only success or failure is reported and there is no
     * payload.
     */
    suspend fun updatePushNotification(
        enabled: Boolean,
        startTime: String,
        endTime: String
    ): Result<Unit>

    suspend fun getSignUpControl(): Result<SignUpControl>

    suspend fun getSettingsPage(): Result<PushConfigs>

    suspend fun getBlockFriendsStatus(): Result<BlockFriendsStatus>

    suspend fun getDoNotDisturb(): Result<SettingEntity.DoNotDisturb>

    /**
     * This call and syncSettings return Any?, so callers must cast the value.
     */
    suspend fun observeSettings(): Any?

    suspend fun syncSettings(): Any?

    fun pause(): Single<*>

    /** Releases the paused account. */
    fun resume(): Single<*>

    /**
     * The reply is typed as AppFunctionSetting through a Single.
     */
    fun getAppFunctionSetting(): Single<AppFunctionSetting>

    /** Turns the choice tab on or off. */
    fun updateSetting(isOn: Boolean): Single<BaseModel>
}

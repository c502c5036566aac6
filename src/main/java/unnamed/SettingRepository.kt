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

/**
 * Mixes RxJava Single calls, which run only on subscription, with suspend calls that run when
 * awaited; callers must use the matching style.
 */
interface SettingRepository {

    /**
     * The emitted type is unchecked, so callers cast the value.
     */
    fun getSettingByKey(key: String): Single<*>

    suspend fun getPagedSettings(cursor: String, orderFilter: Int): Result<out BaseModel>

    /**
     * Takes a key and Boolean value plus three string fields; all five are required.
     */
    fun updateMainSetting(
        key: String,
        value: Boolean,
        template: String,
        event: String,
        campaign: String
    ): Single<MainSetting>

    fun getBaseModel(forUI: Boolean): Single<BaseModel>

    fun getAccountInfo(): Single<BaseModelV2<AccountInfo>>

    fun requestConsent(contact: Boolean): Single<BaseModel>

    fun revokeConsent(contact: Boolean): Single<BaseModel>


    fun getPushConfigs(): Single<PushConfigs>

    /**
     * Here key is Boolean and value is String, the reverse of updateMainSetting's key and value
     * types.
     */
    suspend fun updatePushNotification(
        key: Boolean,
        value: String,
        event: String
    ): Result<Unit>

    suspend fun getSignUpControl(): Result<SignUpControl>

    suspend fun getSettingsPage(): Result<PushConfigs>

    suspend fun getBlockFriendsStatus(): Result<BlockFriendsStatus>

    suspend fun getDoNotDisturb(): Result<SettingEntity.DoNotDisturb>

    suspend fun observeSettings(): Any?

    suspend fun syncSettings(): Any?

    fun pause(): Single<*>

    /** Releases the paused account. */
    fun resume(): Single<*>

    fun getAppFunctionSetting(): Single<AppFunctionSetting>

    /** Turns the choice tab on or off. */
    fun updateSetting(isOn: Boolean): Single<BaseModel>
}

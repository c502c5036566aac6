/*
 * Adapts SettingApi to SettingRepository, with most members passing straight to one api call and
 * returning its Single or value unchanged. The suspend getters wrap their call in a Result, so api
 * exceptions become failures while CancellationException is rethrown and coroutine cancellation
 * keeps working. Boolean inputs become the forms the api takes, such as "on"/"off" strings or 1/0.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.setting.AppFunctionSetting
import com.norlanor.dorvalia.data.entity.setting.BlockFriendsStatus
import com.norlanor.dorvalia.data.entity.setting.MainSetting
import com.norlanor.dorvalia.data.entity.setting.OptOutRequest
import com.norlanor.dorvalia.data.entity.setting.PushConfigs
import com.norlanor.dorvalia.data.entity.setting.SettingEntity
import com.norlanor.dorvalia.data.entity.setting.SignUpControl

import io.reactivex.Single

import java.util.concurrent.CancellationException

// Like runCatching, but only wraps exceptions and lets coroutine cancellation propagate.
private inline fun <T> runCatchingCancellable(block: () -> T): Result<T> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

class SettingRepositoryImpl(
    private val api: SettingApi,
) : SettingRepository {
    override suspend fun syncSettings() = api.getAppSettings()

    override suspend fun observeSettings() = api.getOAuthStatus()

    override suspend fun getBlockFriendsStatus(): Result<BlockFriendsStatus> =
        runCatching {
            api.getContactInfo()
        }.onFailure { if (it is CancellationException) throw it }

    override suspend fun getSignUpControl(): Result<SignUpControl> =
        runCatchingCancellable {
            // A response with null data becomes a failed Result holding a NullPointerException,
            // not a success holding null.
            api.getSignUpControl().data ?: throw NullPointerException("data is null")
        }

    override suspend fun getDoNotDisturb(): Result<SettingEntity.DoNotDisturb> =
        runCatchingCancellable {
            api.getDoNotDisturb().data ?: throw NullPointerException("data is null")
        }

    override suspend fun updatePushNotification(enabled: Boolean, startTime: String, endTime: String): Result<Unit> =
        runCatchingCancellable {
            // For example, enabled=true sends "on" together with startTime and endTime, which are
            // passed through unchanged.
            val enabledString = if (enabled) "on" else "off"
            api.setDoNotDisturb(enabledString, startTime, endTime)
        }

    override suspend fun getPagedSettings(pushGroup: String, isOn: Int): Result<BaseModel> =
        runCatchingCancellable {
            api.setPushConfigSuspend(pushGroup, isOn)
        }

    override suspend fun getSettingsPage(): Result<PushConfigs> =
        runCatchingCancellable {
            api.getPushConfigs()
        }

    override fun getPushConfigs() = api.getPushConfig()

    override fun getSettingByKey(key: String) = api.setPushConfigNow(key, 1)

    override fun getBaseModel(
        enabled: Boolean
    ): Single<BaseModel> = api.setLive(enabled)

    override fun getAccountInfo() = api.getAccountInfo()

    override fun updateSetting(isOn: Boolean) = api.setChoice(isOn)

    override fun updateMainSetting(
        ssaid: String,
        withoutPopup: Boolean,
        predictionKeys: String,
        pushStatus: String,
        airbridgeUuid: String
    ): Single<MainSetting> = api.getPopupLayer(ssaid, withoutPopup, predictionKeys, pushStatus, airbridgeUuid)

    override fun getAppFunctionSetting(): Single<AppFunctionSetting> =
        api.getAppFunctionSetting().flatMap(::AppFunctionMapper)

    override fun requestConsent(enabled: Boolean): Single<BaseModel> =
        api.setChoice(if (enabled) 1 else 0)

    override fun revokeConsent(enabled: Boolean): Single<BaseModel> =
        api.setRelation(if (enabled) 1 else 0)

    /**
     * pause and resume call the same endpoint and differ only in the value sent: "off" to pause,
     * "on" to resume.
     */
    override fun pause(): Single<*> =
        api.pauseOptOut(OptOutRequest("off"))

    override fun resume(): Single<*> =
        api.pauseOptOut(OptOutRequest("on"))
}

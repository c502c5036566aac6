package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.voicechat.CheckRateData
import com.norlanor.dorvalia.data.entity.voicechat.IntroData
import com.norlanor.dorvalia.data.entity.voicechat.VoiceChatMetadata
import com.norlanor.dorvalia.data.entity.voicechat.VoiceChatProfileWrapper
import com.norlanor.dorvalia.data.entity.voicechat.VoiceHistory

import io.reactivex.Single

/**
 * Every call delegates to the service. Only the calls with a mapper recover from errors; the rest
 * pass errors straight to subscribers.
 */
class VoiceChatRepository(private val service: VoiceChatService) : VoiceChatApi {
    override fun requestQuickMatch(): Single<BaseModelV2<Any>> {
        return service.requestQuickMatch().onErrorResumeNext { e: Throwable -> Single.error(mapError(e)) }
    }

    override fun cancelQuickMatch(): Single<BaseModelV2<Any>> {
        return service.cancelQuickMatch().onErrorResumeNext { e: Throwable -> Single.error(mapError(e)) }
    }

    override fun getVoiceHistory(at: String?): Single<BaseModelV2<VoiceHistory>> {
        return service.getHistory(at)
    }

    override fun submitRate(matchId: Int, rate: Int): Single<BaseModelV2<Any>> {
        return service.rateMatch(matchId, rate)
    }

    override fun getVoiceChatProfile(userId: Int): Single<BaseModelV2<VoiceChatProfileWrapper>> {
        return service.getProfile(userId)
    }

    /**
     * On error, the Single switches to the source IntroErrorMapper returns instead of failing.
     */
    override fun getIntroData(): Single<BaseModelV2<IntroData>> {
        return service.getIntro().onErrorResumeNext { e: Throwable -> Single.error(mapError(e)) }
    }

    override fun getCheckRate(matchId: Int, rate: Int): Single<BaseModelV2<CheckRateData>> {
        return service.checkRate(matchId, rate)
    }

    /**
     * Booleans are sent as 1 or 0, so a female user who shows the tutorial sends (1, 1).
     */
    override fun getVoiceChatMetadata(isFemale: Boolean, isShowTutorial: Boolean): Single<BaseModelV2<VoiceChatMetadata>> {
        return service.updateMetadata(if (isFemale) 1 else 0, if (isShowTutorial) 1 else 0).onErrorResumeNext { e: Throwable -> Single.error(mapError(e)) }
    }

    override fun updateCallTime(elapsedSeconds: Int): Single<BaseModelV2<Any>> {
        return service.updateCallTime(elapsedSeconds)
    }
}

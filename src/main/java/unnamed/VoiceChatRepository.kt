/*
 * Implements VoiceChatApi by forwarding each call to VoiceChatService and handing back its Single.
 * Quick match request and cancel, intro loading and the metadata update route failures through
 * mapError. The remaining calls pass service errors to the subscriber as they are.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.voicechat.CheckRateData
import com.norlanor.dorvalia.data.entity.voicechat.IntroData
import com.norlanor.dorvalia.data.entity.voicechat.VoiceChatMetadata
import com.norlanor.dorvalia.data.entity.voicechat.VoiceChatProfileWrapper
import com.norlanor.dorvalia.data.entity.voicechat.VoiceHistory

import io.reactivex.Single

class VoiceChatRepository(private val service: VoiceChatService) : VoiceChatApi {
    override fun requestQuickMatch(): Single<BaseModelV2<Any>> {
        // onErrorResumeNext replaces the failure with a new error built by mapError, so
        // subscribers see the mapped error instead of the raw one. Successful results pass through
        // untouched.
        return service.requestQuickMatch().onErrorResumeNext { e: Throwable -> Single.error(mapError(e)) }
    }

    override fun cancelQuickMatch(): Single<BaseModelV2<Any>> {
        return service.cancelQuickMatch().onErrorResumeNext { e: Throwable -> Single.error(mapError(e)) }
    }

    override fun getVoiceHistory(next: String?): Single<BaseModelV2<VoiceHistory>> {
        // next is forwarded as given, including null.
        return service.getHistory(next)
    }

    override fun submitRate(matchIdx: Int, rate: Int): Single<BaseModelV2<Any>> {
        // Errors here are not mapped, unlike in requestQuickMatch.
        return service.rateMatch(matchIdx, rate)
    }

    override fun getVoiceChatProfile(userIdx: Int): Single<BaseModelV2<VoiceChatProfileWrapper>> {
        return service.getProfile(userIdx)
    }

    override fun getIntroData(): Single<BaseModelV2<IntroData>> {
        return service.getIntro().onErrorResumeNext { e: Throwable -> Single.error(mapError(e)) }
    }

    override fun getCheckRate(matchIdx: Int, rate: Int): Single<BaseModelV2<CheckRateData>> {
        return service.checkRate(matchIdx, rate)
    }

    /**
     * Booleans are sent as 1 or 0, so a recall in blind mode sends (1, 1).
     */
    override fun getVoiceChatMetadata(isRecall: Boolean, isBlindMode: Boolean): Single<BaseModelV2<VoiceChatMetadata>> {
        return service.updateMetadata(if (isRecall) 1 else 0, if (isBlindMode) 1 else 0).onErrorResumeNext { e: Throwable -> Single.error(mapError(e)) }
    }

    /**
     * elapsedSeconds is passed straight through, and errors reach the subscriber unmapped.
     */
    override fun updateCallTime(elapsedSeconds: Int): Single<BaseModelV2<Any>> {
        return service.updateCallTime(elapsedSeconds)
    }
}

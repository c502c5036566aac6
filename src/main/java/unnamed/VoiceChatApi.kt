/*
 * Declares the voice chat server calls for metadata, quick matching, ratings, history, profiles
 * and call time. Every method returns an RxJava Single of a BaseModelV2 wrapper, so each call
 * yields one result or an error.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.voicechat.CheckRateData
import com.norlanor.dorvalia.data.entity.voicechat.IntroData
import com.norlanor.dorvalia.data.entity.voicechat.VoiceChatMetadata
import com.norlanor.dorvalia.data.entity.voicechat.VoiceChatProfileWrapper
import com.norlanor.dorvalia.data.entity.voicechat.VoiceHistory

import io.reactivex.Single

interface VoiceChatApi {
  fun getVoiceChatMetadata(
    isRecall: Boolean,
    isBlindMode: Boolean
  ): Single<BaseModelV2<VoiceChatMetadata>>

  fun getIntroData(): Single<BaseModelV2<IntroData>>

  fun cancelQuickMatch(): Single<BaseModelV2<Any>>

  fun requestQuickMatch(): Single<BaseModelV2<Any>>

  /**
   * Takes the same matchIdx and rate pair as getCheckRate, but its response carries no typed data.
   */
  fun submitRate(
    matchIdx: Int,
    rate: Int
  ): Single<BaseModelV2<Any>>

  /**
   * next is passed through as given and may be null.
   */
  fun getVoiceHistory(
    next: String?
  ): Single<BaseModelV2<VoiceHistory>>

  fun getCheckRate(
    matchIdx: Int,
    rate: Int
  ): Single<BaseModelV2<CheckRateData>>

  fun getVoiceChatProfile(
    userIdx: Int
  ): Single<BaseModelV2<VoiceChatProfileWrapper>>

  /** The call's elapsed seconds, reported when the call's countdown starts. */
  fun updateCallTime(
    elapsedSeconds: Int
  ): Single<BaseModelV2<Any>>
}

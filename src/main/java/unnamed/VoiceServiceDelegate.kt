/*
 * Implements VoiceMessageRepository by forwarding every call to VoiceApi and returning its RxJava
 * Single unchanged, so subscription, threading and error handling stay with the caller. Only two
 * methods reshape their arguments: openProfile turns a null key into an empty string, and
 * registerVoice packs the optional source string and the recording file into multipart request
 * bodies. Paged calls pass a nullable last index and a page size through as given.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.voice.LikeVoiceData
import com.norlanor.dorvalia.data.entity.voice.MatchedUserVoice
import com.norlanor.dorvalia.data.entity.voice.MyVoiceData
import com.norlanor.dorvalia.data.entity.voice.MyVoiceReaction
import com.norlanor.dorvalia.data.entity.voice.ToolbarInfo
import com.norlanor.dorvalia.data.entity.voice.VoiceMsgLikeData
import com.norlanor.dorvalia.data.entity.voice.VoiceMsgMetaData
import com.norlanor.dorvalia.data.entity.voice.VoiceOpenProfile
import com.norlanor.dorvalia.data.entity.voice.VoiceRecordGuide
import com.norlanor.dorvalia.data.entity.voicemessage.MyVoiceDetail

import io.reactivex.Single
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class VoiceServiceDelegate(private val api:VoiceApi):VoiceMessageRepository {

    override fun fetchToolbarInfo(userImage: String): Single<BaseModelV2<ToolbarInfo>> {
        return api.fetchToolbarInfo(userImage)
    }

    /**
     * The API always gets a non-null key, because orEmpty turns null into an empty string, while a
     * null voiceIdx is passed on as is.
     */
    override fun openProfile(key: String?, userIdx: Int, voiceIdx: Int?): Single<BaseModelV2<VoiceOpenProfile>> {
        return api.openProfile(key.orEmpty(), userIdx, voiceIdx)
    }

    override fun likeVoice(voiceIdx: Int, likeIdx: Int): Single<BaseModelV2<VoiceMsgLikeData>> {
        return api.likeVoice(voiceIdx, likeIdx)
    }

    override fun fetchRecordGuide(): Single<BaseModelV2<VoiceRecordGuide>> {
        return api.fetchRecordGuide()
    }

    override fun fetchMyVoiceReactions(idx: Int, lastIdx: Int?, size: Int): Single<BaseModelV2<MyVoiceReaction>> {
        return api.fetchMyVoiceReactions(idx, lastIdx, size)
    }

    override fun fetchMyVoiceDetail(idx: Int): Single<BaseModelV2<MyVoiceDetail>> {
        return api.fetchMyVoiceDetail(idx)
    }

    override fun registerWaitingList(): Single<BaseModelV2<Any>> {
        return api.registerWaitingList()
    }

    override fun fetchLikedVoices(lastIdx: Int?, size: Int): Single<BaseModelV2<LikeVoiceData>> {
        return api.fetchLikedVoices(lastIdx, size)
    }

    override fun markAsPlayed(idx: Int): Single<BaseModelV2<Any>> {
        return api.markAsPlayed(idx)
    }

    /**
     * Returns the response type directly instead of a BaseModelV2 wrapper, as fetchVoiceInit also
     * does.
     */
    override fun matchAnotherVoice(): Single<MatchedUserVoice> {
        return api.matchAnotherVoice()
    }

    /**
     * Unlike the other paged calls, lastIdx here is a Long and type may be null; both reach the
     * API unchanged.
     */
    override fun fetchMyVoices(lastIdx:Long?, type:Int?, pageSize:Int): Single<BaseModelV2<MyVoiceData>> {
        return api.fetchMyVoices(lastIdx, type, pageSize)
    }

    override fun deleteMyVoice(voiceIdx: Int): Single<BaseModelV2<Any>> {
        return api.deleteMyVoice(voiceIdx)
    }

    override fun fetchVoiceInit(): Single<VoiceMsgMetaData> {
        return api.fetchVoiceInit()
    }

    /** The recording goes up as the "voice" part, named voice.m4a. */
    override fun registerVoice(from: String?, voicePath: String): Single<BaseModelV2<Any>> {
        // asRequestBody reads the file only when OkHttp writes the request body, not when this
        // method runs. A null from is passed on as a null text part.
        return api.registerVoice(
            from?.toRequestBody("text/plain".toMediaType()),
            MultipartBody.Part.createFormData("voice", "voice.m4a", File(voicePath).asRequestBody("audio/*".toMediaType()))
        )
    }

}

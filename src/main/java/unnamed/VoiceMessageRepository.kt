/*
 * Declares the voice-message screens' server calls, each an RxJava Single that delivers one
 * response or one error to its subscriber. The listen tab's view model uses fetchVoiceInit,
 * matchAnotherVoice, likeVoice, openProfile and markAsPlayed. The recording tab's view model sends
 * a finished file through registerVoice. Callers that update LiveData switch to the main thread
 * with observeOn.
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

/** The voice-message screens' server calls; VoiceServiceDelegate implements it over VoiceApi. */
interface VoiceMessageRepository {
    fun fetchToolbarInfo(userImage: String): Single<BaseModelV2<ToolbarInfo>>
    /**
     * key names the screen the open comes from; the listen tab passes "listen" with the owner's
     * userIdx and the voice's voiceIdx.
     */
    fun openProfile(key: String?, userIdx: Int, voiceIdx: Int?): Single<BaseModelV2<VoiceOpenProfile>>
    fun likeVoice(voiceIdx: Int, likeIdx: Int): Single<BaseModelV2<VoiceMsgLikeData>>
    fun fetchRecordGuide(): Single<BaseModelV2<VoiceRecordGuide>>
    fun fetchMyVoiceReactions(idx: Int, lastIdx: Int?, size: Int): Single<BaseModelV2<MyVoiceReaction>>
    fun fetchMyVoiceDetail(idx: Int): Single<BaseModelV2<MyVoiceDetail>>
    fun registerWaitingList(): Single<BaseModelV2<Any>>
    fun fetchLikedVoices(lastIdx: Int?, size: Int): Single<BaseModelV2<LikeVoiceData>>
    fun markAsPlayed(idx: Int): Single<BaseModelV2<Any>>
    /**
     * Unlike most calls, this one and fetchVoiceInit return the entity without the BaseModelV2
     * wrapper, so the listen view model checks the match's own code for 2xx and a non-null
     * metaDataMatched.
     */
    fun matchAnotherVoice(): Single<MatchedUserVoice>
    fun fetchMyVoices(lastIdx:Long?, type:Int?, pageSize:Int): Single<BaseModelV2<MyVoiceData>>
    fun deleteMyVoice(voiceIdx: Int): Single<BaseModelV2<Any>>
    fun fetchVoiceInit(): Single<VoiceMsgMetaData>
    fun registerVoice(from: String?, voicePath: String): Single<BaseModelV2<Any>>
}

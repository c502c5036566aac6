/*
 * Repository over VoiceApi. The purchase lookup passes the API's Single through unchanged, and the
 * upload wraps the given file and sender token into a multipart request.
 */
package unnamed

import android.util.Log

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.interest.CreateFeedResult
import com.norlanor.dorvalia.data.entity.voice.PurchaseVoice

import io.reactivex.Single

import java.io.File
import java.util.Collections

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class VoiceUploadRepository(private val api: VoiceApi) : VoiceRepository {
    
    override fun getPurchaseVoice(voiceId: Int): Single<BaseModelV2<PurchaseVoice>> {
        return api.getPurchaseVoice(voiceId)
    }

    override fun uploadVoice(receiverToken: String?, voicePath: String): Single<BaseModelV2<CreateFeedResult>> {
        val tag = "TAG"
        try {
            return api.uploadVoice(
                Collections.singletonMap("from", receiverToken),
                MultipartBody.Part.createFormData(
                    "voice",
                    "voice.m4a",
                    File(voicePath).asRequestBody("audio/*".toMediaType())
                )
            )
        } catch (e: Exception) {
            // Only exceptions thrown while building the call are logged and rethrown; errors the
            // Single emits later bypass this block.
            Log.e(tag, "uploadVoice: ", e)
            throw e
        }

    }
    
}

/*
 * Implements VoiceRoomRepository by turning plain arguments into the request bodies that
 * VoiceRoomApi expects.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModel
import io.reactivex.Single
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class VoiceRoomRepositoryImpl(private val api: VoiceRoomApi, preferenceManager: PreferenceManager) : VoiceRoomRepository {
    /**
     * Sends the file at photoPath as image/jpeg under the part name photo with the file name
     * photo.jpg; the comment goes as a text/plain part.
     */
    override fun uploadStory(photoPath: String, comment: String): Single<BaseModel> =
        api.uploadStory(
            MultipartBody.Part.createFormData("photo", "photo.jpg", File(photoPath).asRequestBody("image/jpeg".toMediaType())),
            comment.toRequestBody("text/plain".toMediaType())
        )

    /**
     * Passes both values through unchanged; storyIdx goes out as the idx field.
     */
    override fun modifyStory(comment: String, storyIdx: String): Single<BaseModel> = api.modifyStory(comment, storyIdx)
}

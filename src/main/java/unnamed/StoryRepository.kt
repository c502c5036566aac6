package unnamed

import com.norlanor.dorvalia.data.entity.BaseModel
import io.reactivex.Single

/** Uploads of the user's story photos: a new photo with its comment, or a new comment for a story. */
interface StoryRepository {
    fun uploadStory(photoPath: String, comment: String): Single<BaseModel>

    fun modifyStory(comment: String, storyIdx: String): Single<BaseModel>
}

package unnamed

import android.content.Intent
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.norlanor.presenter.full_profile_photo.FullProfilePhotoActivity
import com.norlanor.presenter.web.BaseWebActivity

/**
 * The profile page's fullProfilePhoto: Gson fills these fields from the JSON keys named in SerializedName, readPhotos
 * the page's photos (photo0…, video0…, available0… up to count), and execute opens them full screen at index.
 */
class PhotoPointState : WebPageCommand {
    @SerializedName("index")
    private var index = 0

    @SerializedName("count")
    private var count = 0

    @SerializedName("other_user_idx")
    private var otherUserIdx = 0

    @SerializedName("more_photo_point")
    private var morePhotoPoint = 0

    @Transient
    private var photos = emptyArray<String>()

    @Transient
    private var videos = emptyArray<String>()

    /** 1 for a photo open to the viewer, 0 for a locked one. */
    @Transient
    private var availables = IntArray(0)

    override fun execute(callback: JavascriptCallbackInvoker, activity: BaseWebActivity) {
        val intent = Intent(activity, FullProfilePhotoActivity::class.java)
            .putExtra("photos", photos)
            .putExtra("videos", videos)
            .putExtra("availables", availables)
            .putExtra("count", photos.size)
            .putExtra("index", index)
            .putExtra("other_user_idx", otherUserIdx)
            .putExtra("more_photo_point", morePhotoPoint)
        activity.startActivityForResult(intent, RequestAction.FULL_PROFILE_PHOTO.actionCode)
    }

    fun readPhotos(jsonObject: JsonObject) {
        // When count is 0 or less, the method returns without touching jsonObject.
        if (count <= 0) {
            return
        }
        photos = Array(count) { jsonObject.get("photo$it")?.asString.orEmpty() }
        videos = Array(count) { jsonObject.get("video$it")?.asString.orEmpty() }
        availables = IntArray(count) { jsonObject.get("available$it")?.asInt ?: 1 }
    }
}

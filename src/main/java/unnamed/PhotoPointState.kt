package unnamed

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.norlanor.presenter.web.BaseWebActivity

/**
 * Gson fills these fields from the JSON keys named in SerializedName.
 */
class PhotoPointState : ActionHandler2 {
    @SerializedName("index")
    private var index = 0

    @SerializedName("count")
    private var count = 0

    @SerializedName("other_user_idx")
    private var otherUserIdx = 0

    @SerializedName("more_photo_point")
    private var morePhotoPoint = 0

    override fun execute(invoker: JavascriptCallbackInvoker, activity: BaseWebActivity) {
        throw NullPointerException()
    }

    fun readPhotos(jsonObject: JsonObject) {
        // When count is 0 or less, the method returns without touching jsonObject.
        if (count <= 0) {
            return
        }
        jsonObject.get("photo0")?.asString
        throw NullPointerException()
    }
}

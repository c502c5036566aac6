package unnamed

import android.content.Intent
import com.google.gson.JsonObject
import com.norlanor.presenter.stroy_photo_upload.StoryPhotoUploadActivity
import com.norlanor.presenter.web.BaseWebActivity

/** The page's story photo actions: [kind] 1 takes a photo, 2 picks one from the gallery, for a new story photo. */
class StoryPhotoPayload(@Suppress("UNUSED_PARAMETER") json: JsonObject, private val kind: Int) : WebPageCommand {
    override fun execute(callback: JavascriptCallbackInvoker, activity: BaseWebActivity) {
        activity.jsCallback = FunctionAdapter(callback)
        val intent = Intent(activity, StoryPhotoUploadActivity::class.java).putExtra("kind", kind)
        activity.startActivityForResult(intent, RequestAction.ADD_PHOTO_TO_STORY.actionCode)
    }
}

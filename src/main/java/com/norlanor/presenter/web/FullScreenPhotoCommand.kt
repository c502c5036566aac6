/*
 * Opens the full-screen photo screen from a page command whose fields Gson fills. execute sets
 * jsCallback from the invoker and copies each field into an Intent extra. It starts the activity
 * for a result under FULL_STORY_PHOTO. In WebActivityResultHandler, that code sets
 * mCancelNextReload whenever the result is not RESULT_OK.
 */
package com.norlanor.presenter.web

import android.content.Intent
import com.google.gson.annotations.SerializedName
import com.norlanor.presenter.full_screen_photo.FullScreenPhotoActivity
import unnamed.WebPageCommand
import unnamed.FunctionAdapter
import unnamed.JavascriptCallbackInvoker
import unnamed.RequestAction

class FullScreenPhotoCommand : WebPageCommand {
    @SerializedName("photo_url")
    private val photoUrl: String? = null

    /**
     * Keys missing from the JSON leave these numeric fields at 0.
     */
    @SerializedName("index")
    private val index = 0

    @SerializedName("total_count")
    private val totalCount = 0

    @SerializedName("other_user_idx")
    private val otherUserIdx = 0

    @SerializedName("is_my_story")
    private val isMyStory = 0

    override fun execute(callback: JavascriptCallbackInvoker, activity: BaseWebActivity) {
        activity.jsCallback = FunctionAdapter(callback)

        val intent = Intent(activity, FullScreenPhotoActivity::class.java)
        intent.putExtra("photoUrl", photoUrl)
        intent.putExtra("index", index)
        intent.putExtra("total_count", totalCount)
        intent.putExtra("other_user_idx", otherUserIdx)
        intent.putExtra("is_my_story", isMyStory)

        // The request code sends the result to the ADD_PHOTO_TO_STORY / FULL_PROFILE_PHOTO /
        // FULL_STORY_PHOTO branch of the result handler.
        activity.startActivityForResult(intent, RequestAction.FULL_STORY_PHOTO.actionCode)
    }
}

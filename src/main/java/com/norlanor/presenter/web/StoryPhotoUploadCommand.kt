package com.norlanor.presenter.web

import android.content.Intent
import com.google.gson.annotations.SerializedName
import com.norlanor.presenter.stroy_photo_upload.StoryPhotoUploadActivity
import unnamed.ActionHandler2
import unnamed.JavascriptCallbackInvoker
import unnamed.FunctionAdapter

/**
 * Gson-filled command. idx is sent as story_idx and kind is fixed at 3.
 */
class StoryPhotoUploadCommand : ActionHandler2 {

    @SerializedName("idx")
    private val idx = 0

    @SerializedName("photo_url")
    private val photoUrl: String? = null

    @SerializedName("comment")
    private val comment: String? = null

    override fun execute(callback: JavascriptCallbackInvoker, activity: BaseWebActivity) {
        // jsCallback is replaced before the throw below, so the earlier callback is gone even
        // though no screen opens.
        activity.jsCallback = FunctionAdapter(callback)

        val intent = Intent(activity, StoryPhotoUploadActivity::class.java)
        intent.putExtra("kind", 3)
        intent.putExtra("story_idx", idx)

        // The upload screen is never started; this path always fails.
        throw NullPointerException()
    }
}

package com.norlanor.presenter.web

import android.content.Intent
import com.google.gson.annotations.SerializedName
import com.norlanor.presenter.stroy_photo_upload.StoryPhotoUploadActivity
import unnamed.WebPageCommand
import unnamed.JavascriptCallbackInvoker
import unnamed.FunctionAdapter
import unnamed.RequestAction

/**
 * The profile page's editStoryPhoto, Gson-filled: opens the story upload screen to edit that story's comment over its
 * photo. idx is sent as story_idx and kind is fixed at 3.
 */
class StoryPhotoUploadCommand : WebPageCommand {

    @SerializedName("idx")
    private val idx = 0

    @SerializedName("photo_url")
    private val photoUrl: String? = null

    @SerializedName("comment")
    private val comment: String? = null

    override fun execute(callback: JavascriptCallbackInvoker, activity: BaseWebActivity) {
        activity.jsCallback = FunctionAdapter(callback)

        val intent = Intent(activity, StoryPhotoUploadActivity::class.java)
        intent.putExtra("kind", 3)
        intent.putExtra("story_idx", idx)
        intent.putExtra("photo_url", photoUrl)
        intent.putExtra("comment", comment)

        activity.startActivityForResult(intent, RequestAction.ADD_PHOTO_TO_STORY.actionCode)
    }
}

/*
 * Opens the album picker for the page once the command names a callback, keeping that name on the
 * activity for the photo result.
 */
package com.norlanor.presenter.web

import com.google.gson.annotations.SerializedName
import unnamed.WebPageCommand
import unnamed.JavascriptCallbackInvoker
import unnamed.FunctionAdapter

class PickAlbumPhotoCommand : WebPageCommand {

    @SerializedName("callback")
    private val callback: String? = null

    override fun execute(callback: JavascriptCallbackInvoker, activity: BaseWebActivity) {
        activity.jsCallback = FunctionAdapter(callback)

        // If callback is null, nothing is opened, but jsCallback has already been replaced.
        this.callback?.let {
            activity.callback = it
            activity.pickAlbumPhoto()
        }
    }
}

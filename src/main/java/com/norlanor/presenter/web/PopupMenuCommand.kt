/*
 * Shows a native popup menu built from a page command. Gson fills the menu_count, fb_id and
 * selected_* fields, and parseMenuItems then reads that many numbered title/type/callback triples
 * into menuItems. execute copies the selection fields onto the activity and points jsCallback at
 * the invoker. It registers each item through setPhotoCallback, stores the list as popuplist and
 * shows a PopupDialogs dialog whose choices go to PhotoSelectCallback.
 */
package com.norlanor.presenter.web

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import unnamed.WebPageCommand
import unnamed.JavascriptCallbackInvoker
import unnamed.JsonFieldReader
import unnamed.PopupDialogs
import unnamed.PopupMenuItem

class PopupMenuCommand : WebPageCommand {
    /**
     * Set only by parseMenuItems; calling execute before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var menuItems: ArrayList<PopupMenuItem>

    fun parseMenuItems(json: JsonObject) {
        // Keys count from 1, so menuCount 2 reads title1, type1, callback1, title2, type2 and
        // callback2. With menuCount 0 the range is empty and the list is empty. menuCount must
        // already be filled when this runs.
        val items = IntRange(1, menuCount).map {
            PopupMenuItem(JsonFieldReader.getString(json, "title$it")
                , JsonFieldReader.getString(json, "type$it")
                , JsonFieldReader.getString(json, "callback$it")
            )
        }
        menuItems = ArrayList(items)
    }

    @SerializedName("menu_count")
    private val menuCount = 0

    @SerializedName("fb_id")
    private val fbId: String? = null

    @SerializedName("selected_photo")
    private val selectedPhoto: String? = null

    @SerializedName("selected_video")
    private val selectedVideo: String? = null

    override fun execute(callback: JavascriptCallbackInvoker, activity: BaseWebActivity) {
        activity.fb_id = fbId
        activity.selectedPhoto = selectedPhoto
        activity.selectedVideo = selectedVideo

        activity.jsCallback = { result ->
            callback.invoke(result)
        }

        // Called once per item, in list order, before the list is handed to the dialog.
        menuItems.forEach { activity.setPhotoCallback(it) }

        activity.popuplist = menuItems

        val photoSelectCallback = PhotoSelectCallback(activity)
        val dialog = PopupDialogs.Builder(activity, menuItems, photoSelectCallback).build().dialog

        // A null dialog makes the comparison false, so neither a missing dialog nor one already
        // showing is shown again.
        if (dialog?.isShowing == false) {
            dialog.show()
        }
    }
}

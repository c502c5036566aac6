/*
 * Builds a notification RemoteViews from a Content value. The constructor fills the title, date
 * and message text first. For each optional part it then either sets the text or bitmap and shows
 * the view, or hides the view when the value is null. A missing prefix or second icon is collapsed
 * with GONE, while a missing button uses INVISIBLE and keeps its space in the layout.
 */
package com.DorvaLia.ui.components

import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews

import com.DorvaLia.R

class DorvaliaRemoteView(packageName: String, content: Content) :
    RemoteViews(packageName, R.layout.view_norlanor_notification) {

    val titleId = R.id.view_norlanor_notification_title
    val dateId = R.id.view_norlanor_notification_date
    val contentId = R.id.view_norlanor_notification_contents
    val prefixId = R.id.view_norlanor_notification_prefix
    val buttonId = R.id.view_norlanor_notification_button
    val iconId = R.id.view_norlanor_notification_icon
    val secondIconId = R.id.view_norlanor_notification_second_icon

    /**
     * Values for one notification; the nullable fields are the optional parts that the init block
     * hides when they are absent.
     */
    data class Content(
        val title: String,
        val titlePrefix: String?,
        val dateStr: String,
        val contentMessage: String,
        val firstImage: Bitmap,
        val secondImage: Bitmap?,
        val buttonText: String?,
    )

    init {
        setTextViewText(titleId, content.title)
        setTextViewText(dateId, content.dateStr)
        setTextViewText(contentId, content.contentMessage)

        /**
         * setTextViewText returns Unit, which is non-null, so the also step runs whenever
         * titlePrefix is set and the elvis branch runs only for a null prefix.
         */
        content.titlePrefix?.let { setTextViewText(prefixId, it) }
            ?.also { setViewVisibility(prefixId, View.VISIBLE) }
            ?: setViewVisibility(prefixId, View.GONE)

        /**
         * Same chain as the prefix, but a null buttonText makes the button INVISIBLE rather than
         * GONE, so the surrounding views do not shift.
         */
        content.buttonText?.let { setTextViewText(buttonId, it) }
            ?.also { setViewVisibility(buttonId, View.VISIBLE) }
            ?: setViewVisibility(buttonId, View.INVISIBLE)

        content.firstImage?.also { setImageViewBitmap(iconId, it) }
            ?.also { setViewVisibility(iconId, View.VISIBLE) }
            ?: setViewVisibility(iconId, View.GONE)

        content.secondImage
            ?.also { setImageViewBitmap(secondIconId, it) }
            ?.also { setViewVisibility(secondIconId, View.VISIBLE) }
            ?: setViewVisibility(secondIconId, View.GONE)
    }
}

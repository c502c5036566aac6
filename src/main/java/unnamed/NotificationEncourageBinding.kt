/*
 * Holds the push prompt's root layout and four text views so callers reach them without repeated
 * lookups; bind builds one from a view that is already inflated.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.DorvaLia.R

/** The views of R.layout.view_notification_encourage: the push prompt's title, text and its two buttons. */
class NotificationEncourageBinding(
    private val rootView: LinearLayout,
    val titleView: TextView,
    val messageView: TextView,
    val dismissButton: TextView,
    val settingsButton: TextView,
) : ViewBinding {
    /**
     * Returns the same LinearLayout that bind received.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * A root that is not a LinearLayout throws ClassCastException, and any missing id throws
         * NullPointerException through !! instead of leaving a null field.
         */
        fun bind(view: View) = NotificationEncourageBinding(
            view as LinearLayout,
            view.findViewById(R.id.view_notification_encourage_title)!!,
            view.findViewById(R.id.view_notification_encourage_text)!!,
            view.findViewById(R.id.view_notification_encourage_later)!!,
            view.findViewById(R.id.view_notification_encourage_on)!!,
        )
    }
}

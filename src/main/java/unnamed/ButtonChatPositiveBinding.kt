/*
 * Inflates button_chat_positive, whose root must be a FrameLayout, and binds its txt_chat_open
 * text. The view is inflated detached and is added to the parent only when attachToParent is true.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.DorvaLia.R

/** A chat room's "open"/"invite" button (layout button_chat_positive). */
class ButtonChatPositiveBinding(val root: FrameLayout, val txtChatOpen: TextView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ButtonChatPositiveBinding {
            // Inflating with false and adding by hand on the next line keeps the returned view the
            // FrameLayout itself, so the cast holds. With a null parent, nothing is attached.
            val view = inflater.inflate(R.layout.button_chat_positive, parent, false) as FrameLayout
            if (attachToParent) parent?.addView(view)
            // requireViewById throws if the layout lacks txt_chat_open.
            return ButtonChatPositiveBinding(view, view.requireViewById<TextView>(R.id.txt_chat_open))
        }
    }
}

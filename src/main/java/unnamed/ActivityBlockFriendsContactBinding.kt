/*
 * Wraps an inflated activity_block_friends_contact tree and looks up its views by id once, at
 * construction. The success page's views are searched only under that page's own root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R

/** The contacts-to-block screen's views (layout activity_block_friends_contact). */
class ActivityBlockFriendsContactBinding(val root: View) {
    /**
     * requireViewById throws IllegalArgumentException when an id is absent, so a layout missing
     * any of these views fails here at construction rather than on first use.
     */
    val activityBlockFriendsContactList: RecyclerView = root.requireViewById(R.id.activity_block_friends_contact_list)
    val btnRegister: View = root.requireViewById(R.id.btn_register)
    val layoutEmptyContacts: View = root.requireViewById(R.id.layout_empty_contacts)
    val layoutBlockSuccess = LayoutBlockSuccessBinding(root.requireViewById(R.id.layout_block_success))

    /** The page shown once the chosen contacts are blocked (layout layout_block_success). */
    class LayoutBlockSuccessBinding(val root: View) {
        val icon: View = root.requireViewById(R.id.block_success_icon)
        val title: TextView = root.requireViewById(R.id.block_success_title)
        val btnConfirm: View = root.requireViewById(R.id.btn_confirm)
    }

    companion object {
        /**
         * Inflates with no parent, so the root gets no layout params until it is attached.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityBlockFriendsContactBinding(inflater.inflate(R.layout.activity_block_friends_contact, null, false))
    }
}

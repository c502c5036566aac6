/*
 * Holds the main toolbar layout's views, each found by id under the given root, which bind casts
 * to ConstraintLayout and so must be the layout's own root view.
 */
package app.core.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import com.norlanor.components.chat.ChatAreaView

/** The views of R.layout.main_toolbar: the profile corner that opens the drawer, the tab's title and badge, the chat area. */
class MainToolbarBinding(
    val root: ConstraintLayout,
    val drawerLayout: View,
    val profileImage: AppCompatImageView,
    val tabName: TextView,
    val tabBadge: View,
    val chatLayout: View,
    val chat: ChatAreaView
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = MainToolbarBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.drawer_layout)!!,
            view.findViewById(R.id.profile_image)!!,
            view.findViewById(R.id.tab_name)!!,
            view.findViewById(R.id.tab_badge)!!,
            view.findViewById(R.id.chat_layout)!!,
            view.findViewById(R.id.chat)!!
        )
    }
}

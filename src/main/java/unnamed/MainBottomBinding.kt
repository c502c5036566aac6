/*
 * Holds the bottom tab bar's views: for each of the six tabs, its layout, icon and badge, eighteen
 * views in all. The badges are @JvmField so Java callers reach them as fields. bind is the only
 * way this file builds one, from an inflated root.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.DorvaLia.R

/** The views of R.layout.main_bottom_view: the main screen's six tab buttons, their icons and badges. */
class MainBottomBinding(
    private val rootView: ConstraintLayout,
    val homeLayout: View,
    val choiceLayout: View,
    val communityLayout: View,
    val allCardLayout: View,
    val chatListLayout: View,
    val playgroundLayout: View,
    val home: AppCompatImageView,
    val choice: AppCompatImageView,
    val community: AppCompatImageView,
    val allCard: AppCompatImageView,
    val chatList: AppCompatImageView,
    val playground: AppCompatImageView,
    @JvmField val newCardBadge: View,
    @JvmField val choiceBadge: View,
    @JvmField val communityBadge: View,
    @JvmField val allCardBadge: View,
    @JvmField val chatBadge: TextView,
    @JvmField val squareBadge: View
) : ViewBinding {
    /**
     * Returns the ConstraintLayout passed to the constructor; bind passes the view it is given.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * The root is cast to ConstraintLayout, and each lookup ends in !!. A root of another
         * type, or a layout missing any id, fails here with an exception rather than later at use.
         * Arguments follow the constructor's order: layouts, then icons, then badges.
         */
        fun bind(view: View) = MainBottomBinding(
            view as ConstraintLayout,
            view.findViewById<View>(R.id.home_layout)!!,
            view.findViewById<View>(R.id.choice_layout)!!,
            view.findViewById<View>(R.id.community_layout)!!,
            view.findViewById<View>(R.id.all_card_layout)!!,
            view.findViewById<View>(R.id.chat_list_layout)!!,
            view.findViewById<View>(R.id.playground_layout)!!,
            view.findViewById<AppCompatImageView>(R.id.home)!!,
            view.findViewById<AppCompatImageView>(R.id.choice)!!,
            view.findViewById<AppCompatImageView>(R.id.community)!!,
            view.findViewById<AppCompatImageView>(R.id.all_card)!!,
            view.findViewById<AppCompatImageView>(R.id.chat_list)!!,
            view.findViewById<AppCompatImageView>(R.id.playground)!!,
            view.findViewById<View>(R.id.new_card_badge)!!,
            view.findViewById<View>(R.id.choice_badge)!!,
            view.findViewById<View>(R.id.community_badge)!!,
            view.findViewById<View>(R.id.all_card_badge)!!,
            view.findViewById<TextView>(R.id.chat_badge)!!,
            view.findViewById<View>(R.id.square_badge)!!
        )
    }
}

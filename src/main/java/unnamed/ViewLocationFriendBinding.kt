/*
 * Finds one user's photo, distance area and three texts by id under a view and keeps them as
 * fields for the page to fill.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.DorvaLia.R

/** One user's view on a people-around page (layout view_location_friend). */
class ViewLocationFriendBinding(
    val root: View,
    val photoImage: ImageView,
    val distanceLayout: View,
    val distanceText: TextView,
    val countText: TextView,
    val infoText: TextView,
) {
    companion object {
        fun bind(view: View): ViewLocationFriendBinding = ViewLocationFriendBinding(
            view,
            view.requireViewById(R.id.photo_image),
            view.requireViewById(R.id.distance_layout),
            view.requireViewById(R.id.distance_text),
            view.requireViewById(R.id.count_text),
            view.requireViewById(R.id.info_text),
        )
    }
}

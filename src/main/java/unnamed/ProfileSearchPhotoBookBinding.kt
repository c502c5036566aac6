package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R

/** The views of the search results' photo book section (holder_profile_search_photobook). */
class ProfileSearchPhotoBookBinding(
    val root: ConstraintLayout,
    val group: Group,
    val recyclerView: RecyclerView,
    val view: View,
    val titleText: TextView,
)

/** The photo cell of a photo book grid (view_profile_search_photo). */
class ViewProfileSearchPhotoBinding(val root: View, val ivProfileSearchPhotobookImage: ImageView) {
    companion object {
        fun bind(view: View) = ViewProfileSearchPhotoBinding(view, view.requireViewById(R.id.iv_profile_search_photobook_image))
    }
}

/** This many dp in pixels. */
fun Int.toPx(): Int = ScreenMetrics.DensityHolder.INSTANCE.toPx(this)

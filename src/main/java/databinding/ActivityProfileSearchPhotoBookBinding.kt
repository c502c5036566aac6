/*
 * Holds typed references to the root LinearLayout and the two child views of the photo book
 * layout, so the screen looks each view up only once. inflate builds the view tree without a
 * parent and finds both children by id before passing them to the constructor.
 */
package databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.DorvaLia.R

/** Binding of layout activity_profile_search_photo_book (ProfileSearchPhotoBookActivity: the toolbar and the photo grid). */
class ActivityProfileSearchPhotoBookBinding(
    private val rootView: LinearLayout,
    val profileSearchPhotobookToolbar: Toolbar,
    val profileSearchPhotobookList: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityProfileSearchPhotoBookBinding {
            // The layout is inflated with no parent and attachToRoot false, so the caller must
            // attach getRoot() itself, for example through setContentView. The cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            val view = inflater.inflate(R.layout.activity_profile_search_photo_book, null, false) as LinearLayout
            // requireViewById throws if either id is missing, so a layout without these views
            // fails here instead of later.
            return ActivityProfileSearchPhotoBookBinding(
                view,
                view.requireViewById(R.id.profile_search_photobook_toolbar),
                view.requireViewById(R.id.profile_search_photobook_list),
            )
        }
    }
}

/*
 * Inflates activity_my_ideal_type with no parent and gathers the appbar, toolbar, list, empty
 * layout and candy button by id into one binding; the caller attaches the root itself.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.DorvaLia.R
import com.DorvaLia.ui.RoundCandyButton
import com.google.android.material.appbar.AppBarLayout

/** Binding of layout activity_my_ideal_type (the ideal-type marker's cards), built by hand. */
class ActivityMyIdealTypeBinding(
    private val rootView: CoordinatorLayout,
    val myIdealTypeAppbar: AppBarLayout,
    val myIdealTypeToolbar: Toolbar,
    val myIdealTypeList: RecyclerView,
    val emptyLayout: FrameLayout,
    val myIdealTypeMore: RoundCandyButton
) : ViewBinding {
    /**
     * Returns the narrower CoordinatorLayout type, allowed as a covariant override of View.
     */
    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMyIdealTypeBinding {
            // With a null parent and attachToRoot false, the layout's own root comes back; a root
            // that is not a CoordinatorLayout fails this cast.
            val root = inflater.inflate(R.layout.activity_my_ideal_type, null, false) as CoordinatorLayout
            return ActivityMyIdealTypeBinding(
                root, root.requireViewById(R.id.my_ideal_type_appbar), root.requireViewById(R.id.my_ideal_type_toolbar),
                root.requireViewById(R.id.my_ideal_type_list), root.requireViewById(R.id.empty_layout),
                root.requireViewById(R.id.my_ideal_type_more)
            )
        }
    }
}

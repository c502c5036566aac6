package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.DorvaLia.R

/** Binding of layout view_nds_appbar (DorvaLiaAppBar's content), built by hand. */
class ViewNdsAppbarBinding(
    private val rootView: View,
    val layout: ConstraintLayout,
    val buttonBack: ImageView,
    val profileImage: ImageView,
    val title: TextView,
    @JvmField val actionContainer: LinearLayout
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** [view] is the layout's parent it was inflated into (or the layout itself). */
        @JvmStatic
        fun bind(view: View): ViewNdsAppbarBinding = ViewNdsAppbarBinding(
            view, view.requireViewById(R.id.layout), view.requireViewById(R.id.button_back),
            view.requireViewById(R.id.profile_image), view.requireViewById(R.id.title),
            view.requireViewById(R.id.action_container)
        )
    }
}

package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of layout view_sologram_profile_search_appbar (SologramProfileSearchAppbar), written by hand. */
class ViewSologramProfileSearchAppbarBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        fun bind(view: View): ViewSologramProfileSearchAppbarBinding =
            ViewSologramProfileSearchAppbarBinding(view as ConstraintLayout)
    }
}

package unnamed

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.DorvaLia.R

/** A screen's app bar (the comment screen's sologram_comment_appbar): the toolbar BaseComponentActivity.initToolbar sets up. */
class AppBarBinding(val root: View, val toolbar: Toolbar) {
    companion object {
        fun bind(view: View) = AppBarBinding(view, view.requireViewById(R.id.toolbar))
    }
}

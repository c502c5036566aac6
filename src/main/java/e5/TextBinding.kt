package e5

import android.view.View
import android.widget.TextView
import util.view.text.extensions.setTextIfChanged

/** Text helpers for views (BaseFragmentWarnView). */
object TextBinding {
    /** Shows [text] on [view]; an empty or missing text leaves the view at [emptyVisibility] (e.g. View.GONE). */
    @JvmStatic
    fun bindTextWithVisibility(view: TextView, text: String?, emptyVisibility: Int) {
        view.setTextIfChanged(text)
        view.visibility = if (text.isNullOrEmpty()) emptyVisibility else View.VISIBLE
    }
}

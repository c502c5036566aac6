/*
 * Inflates the duplicate-account layout with no parent and keeps typed references to its message,
 * list, link and two buttons, so callers reach the views through fields instead of looking them up
 * again.
 */
package unnamed

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.DorvaLia.R

/** The views of R.layout.duplicate_account that DuplicateAccountDialog binds. */
class DuplicateAccountBinding(
    private val rootView: LinearLayout,
    val message: TextView,
    val recyclerView: RecyclerView,
    val linkText: TextView,
    val closeButton: TextView,
    val confirmButton: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): DuplicateAccountBinding {
            // The cast works only while the layout's root element is a LinearLayout. Any other
            // root throws ClassCastException here.
            val view = inflater.inflate(R.layout.duplicate_account, null, false) as LinearLayout
            // requireViewById throws when an id is absent. A layout missing any of the five views
            // therefore fails here, not later with a null view.
            return DuplicateAccountBinding(
                view,
                view.requireViewById(R.id.message),
                view.requireViewById(R.id.recycler_view),
                view.requireViewById(R.id.link_text),
                view.requireViewById(R.id.close_button),
                view.requireViewById(R.id.confirm_button),
            )
        }
    }
}

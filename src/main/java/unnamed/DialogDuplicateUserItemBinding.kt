/*
 * Hand-written view binding for one account row: the root plus its account text and email text.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.DorvaLia.R

/** The views of R.layout.dialog_duplicate_user_item, one account row of the duplicate-account dialogs. */
class DialogDuplicateUserItemBinding(
    private val rootView: LinearLayout,
    val textAccount: TextView,
    val textEmail: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogDuplicateUserItemBinding {
            // Inflation always passes attachToParent as false so the parent only supplies layout
            // params. The view is then added by hand when attachToParent is true; with a null
            // parent, nothing is added.
            val view = inflater.inflate(R.layout.dialog_duplicate_user_item, parent, false) as LinearLayout
            if (attachToParent) parent?.addView(view)
            // requireViewById throws if either text id is missing from the row layout.
            return DialogDuplicateUserItemBinding(view, view.requireViewById(R.id.text_account), view.requireViewById(R.id.text_email))
        }
    }
}

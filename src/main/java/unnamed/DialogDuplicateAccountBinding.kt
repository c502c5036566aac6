/*
 * Hand-written view binding for the duplicate-account dialog. inflate builds the layout without a
 * parent, casts its root to LinearLayout and looks up six children by id. A layout that changes
 * its root type or drops one of these ids fails at inflation.
 */
package unnamed

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.DorvaLia.R

/** The views of R.layout.dialog_duplicate_account that DuplicateAccountSwitchDialog binds. */
class DialogDuplicateAccountBinding(
    private val rootView: LinearLayout,
    val message: TextView,
    val recycler: RecyclerView,
    val switchLink: TextView,
    val closeButton: TextView,
    val continueButton: TextView,
    val switchButton: TextView,
) : ViewBinding {
    /**
     * ViewBinding callers get the LinearLayout root that inflate cast.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): DialogDuplicateAccountBinding {
            // The cast throws ClassCastException if the layout root is not a LinearLayout. A null
            // parent leaves the root's layout params unresolved until something adds it to a
            // container.
            val view = inflater.inflate(R.layout.dialog_duplicate_account, null, false) as LinearLayout
            return DialogDuplicateAccountBinding(
                view,
                view.requireViewById(R.id.message),
                view.requireViewById(R.id.recycler),
                view.requireViewById(R.id.switch_link),
                view.requireViewById(R.id.close_button),
                view.requireViewById(R.id.continue_button),
                view.requireViewById(R.id.switch_button),
            )
        }
    }
}

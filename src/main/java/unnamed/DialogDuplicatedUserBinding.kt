/*
 * Hand-written view binding for the duplicated-user warning dialog. inflate builds the layout
 * without a parent, casts its root to LinearLayout and looks up five children by id. A changed
 * root type or a missing id fails at inflation.
 */
package unnamed

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.DorvaLia.R

/** The views of R.layout.dialog_duplicated_user that DuplicateAccountWarningDialog binds. */
class DialogDuplicatedUserBinding(
    private val rootView: LinearLayout,
    val message: TextView,
    val accountList: RecyclerView,
    val linkText: TextView,
    val primaryButton: TextView,
    val secondaryButton: TextView,
) : ViewBinding {
    /**
     * ViewBinding callers get the LinearLayout root set in inflate.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): DialogDuplicatedUserBinding {
            // The cast throws if the layout root stops being a LinearLayout. The null parent means
            // no container resolves the root's layout params during inflation.
            val view = inflater.inflate(R.layout.dialog_duplicated_user, null, false) as LinearLayout
            return DialogDuplicatedUserBinding(
                view,
                view.requireViewById(R.id.message),
                view.requireViewById(R.id.account_list),
                view.requireViewById(R.id.link_text),
                view.requireViewById(R.id.primary_button),
                view.requireViewById(R.id.secondary_button),
            )
        }
    }
}

/*
 * Inflates activity_permission_tutorial unattached and binds its toolbar and agree button by id,
 * with the LinearLayout root exposed through getRoot for the caller to attach.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.DorvaLia.R
import com.dorvalia.designsystem.component.DorvaLiaButton

/** Binding of layout activity_permission_tutorial (the permission tutorial), built by hand. */
class ActivityPermissionTutorialBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val buttonAgree: DorvaLiaButton
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityPermissionTutorialBinding {
            val root = inflater.inflate(R.layout.activity_permission_tutorial, null, false) as LinearLayout
            // requireViewById throws if either id is missing, so a layout lacking them fails here
            // at inflation.
            return ActivityPermissionTutorialBinding(root, root.requireViewById(R.id.toolbar), root.requireViewById(R.id.button_agree))
        }
    }
}

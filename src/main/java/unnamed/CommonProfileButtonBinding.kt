package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding

/** The views of R.layout.view_common_profile_button: the label, and the candy count with its icon. */
class CommonProfileButtonBinding(
    private val rootView: LinearLayout,
    val candyContainer: LinearLayout,
    val candyCount: TextView,
    val candyIcon: AppCompatImageView,
    val btnText: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}

package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvalia.designsystem.component.DorvaLiaButton

/**
 * The views of R.layout.view_sologram_mini_profile that SologramMiniProfileDialog binds (the dialog inflates the layout and
 * looks each view up itself). [layout] is the root again, under the layout's own name.
 */
class MiniProfileBinding(
    val root: ConstraintLayout,
    val layout: ConstraintLayout,
    val ageView: TextView,
    @JvmField val button: DorvaLiaButton,
    @JvmField val closeButton: ImageView,
    val profileImage: ImageView,
    val nicknameView: TextView,
    val userInfoView: TextView,
    val photoBookButton: TextView
)

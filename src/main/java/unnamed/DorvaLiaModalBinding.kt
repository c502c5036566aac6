package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvalia.designsystem.component.DorvaLiaButton

/** The views of layout view_nds_modal that DorvaLiaModal uses. */
class DorvaLiaModalBinding(
    val rootView: ConstraintLayout,
    val buttonOk: DorvaLiaButton,
    val buttonCancel: DorvaLiaButton,
    val buttonYes: DorvaLiaButton,
    val buttonNo: DorvaLiaButton,
    val imageIcon: AppCompatImageView,
    val imageCancel: AppCompatImageView,
    val textTitle: AppCompatTextView,
    val textMessage: AppCompatTextView,
)

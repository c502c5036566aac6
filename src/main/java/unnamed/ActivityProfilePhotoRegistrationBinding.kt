package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorvalia.designsystem.component.DorvaLiaButton

/** The photo registration screen's views (layout activity_profile_photo_registration), as ProfilePhotoBindingFactory finds them. */
class ActivityProfilePhotoRegistrationBinding(
    val root: ConstraintLayout,
    val buttonBack: ImageView,
    val buttonGuide: TextView,
    val recycler: RecyclerView,
    val signUp: DorvaLiaButton,
    val textToolTip: TextView,
    val txtTitle: TextView,
)

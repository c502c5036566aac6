package unnamed

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.norlanor.presenter.profile.search.view.CancelableFlexBoxLayout

/** Views of activity_profile_search (ProfileSearchActivity). */
class ProfileSearchBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val appBar: AppBarLayout,
    @JvmField val appBarContainer: View,
    @JvmField val back: AppCompatImageView,
    @JvmField val button: AppCompatImageView,
    @JvmField val cancelableFlexBox: CancelableFlexBoxLayout,
    @JvmField val messageView: TextView,
    @JvmField val input: EditText,
    @JvmField val itemList: RecyclerView,
    @JvmField val popularWordList: RecyclerView,
    @JvmField val result: TextView,
    @JvmField val sortContainer: FrameLayout,
    @JvmField val sortDesc: TextView,
    @JvmField val spinner: Spinner
)

package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.DorvaLia.R
import de.hdodenhof.circleimageview.CircleImageView

/** Views of holder_profile_search (ProfileSearchViewHolder): photo, two text lines, the hi button and the candy price. */
class ProfileSearchItemBinding(
    @JvmField val root: LinearLayout,
    @JvmField val circleImageViewProfile: CircleImageView,
    @JvmField val notoTextViewFirstContext: TextView,
    @JvmField val notoTextViewSecondContext: TextView,
    @JvmField val frameLayoutCandyContainer: FrameLayout,
    @JvmField val frameLayoutHand: FrameLayout,
    @JvmField val linearLayoutImageViewCandy: LinearLayout,
    @JvmField val textViewCandyCount: TextView,
    @JvmField val progressBar: ProgressBar
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ProfileSearchItemBinding(
            view as LinearLayout,
            view.requireViewById(R.id.circleImageViewProfile),
            view.requireViewById(R.id.notoTextViewFirstContext),
            view.requireViewById(R.id.notoTextViewSecondContext),
            view.requireViewById(R.id.frameLayoutCandyContainer),
            view.requireViewById(R.id.frameLayoutHand),
            view.requireViewById(R.id.linearLayoutImageViewCandy),
            view.requireViewById(R.id.textViewCandyCount),
            view.requireViewById(R.id.progressBar)
        )
    }
}

package unnamed

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norlanor.components.widgets.CardVideoView
import com.norlanor.components.widgets.rect.RectFrameLayout

/**
 * The views of layout holder_live_section_card, bound by LiveSectionAdapter in this order (candy, age,
 * dim container, label, location, modifier, profile, sub profile, video, voice); LiveCardViewHolder
 * reads them by what they show.
 */
class HolderLiveSectionCardBinding(
    val root: ConstraintLayout,
    val pointText: AppCompatTextView,
    val ageText: TextView,
    val subInfoView: RectFrameLayout,
    val badgeText: TextView,
    val locationText: TextView,
    val nameText: TextView,
    val mainImage: AppCompatImageView,
    val subImage: AppCompatImageView,
    val videoView: CardVideoView,
    val voiceIcon: AppCompatImageView,
)

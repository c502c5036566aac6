package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import com.norlanor.presenter.todaycard.MBTILabel
import com.norlanor.presenter.ui.ProfileBadgeView

/** A large home card (R.layout.item_today_large_card): a marker or check-in member, as HomeCardViewHolder fills it. */
class TodayLargeCardBinding(val root: ConstraintLayout) {
    val tagView: TextView = root.findViewById(R.id.today_large_card_tag)!!
    val firstImage: ImageView = root.findViewById(R.id.today_large_card_image)!!
    val profileBadgeView: ProfileBadgeView = root.findViewById(R.id.today_large_card_badges)!!
    val nicknameView: TextView = root.findViewById(R.id.today_large_card_nickname)!!
    val ageView: TextView = root.findViewById(R.id.today_large_card_age)!!
    val mbtiLabel: MBTILabel = root.findViewById(R.id.today_large_card_mbti)!!
    val descriptionView: TextView = root.findViewById(R.id.today_large_card_description)!!
    val introView: TextView = root.findViewById(R.id.today_large_card_intro)!!
    val candyView: TextView = root.findViewById(R.id.today_large_card_candy)!!

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): TodayLargeCardBinding =
            TodayLargeCardBinding(inflater.inflate(R.layout.item_today_large_card, parent, false) as ConstraintLayout)
    }
}

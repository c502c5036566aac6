package unnamed

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

/** A section label of the today's cards (R.layout.item_today_card_label), as DetailViewHolder looks its views up. */
class DetailBinding(
    val extraText: TextView,
    val title: TextView,
    val more: AppCompatImageView,
    val root: ConstraintLayout,
)

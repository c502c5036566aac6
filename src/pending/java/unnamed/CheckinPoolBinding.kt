package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R

/** The check-in pool row of the today's cards (R.layout.item_today_checkin_pool). */
class CheckinPoolBinding(val root: ConstraintLayout) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): CheckinPoolBinding =
            CheckinPoolBinding(inflater.inflate(R.layout.item_today_checkin_pool, parent, false) as ConstraintLayout)
    }
}

package unnamed

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/** The today's-cards list view's views (layout view_today_card_main): its root and the card list. */
class TodayCardMainBinding(val root: LinearLayout, val recyclerView: RecyclerView)

package p8

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.norlanor.dorvalia.data.entity.card.card.ReviewData

/** The "profile under review" reason of the today-card tab: the review's title and messages. */
class ReviewView(context: Context, reviewData: ReviewData) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        listOf(reviewData.title, reviewData.message, reviewData.waitingTitle, reviewData.waitingMessage)
            .filter { it.isNotEmpty() }
            .forEach { addView(TextView(context).apply { text = it }) }
    }
}

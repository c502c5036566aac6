package p8

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.norlanor.dorvalia.data.entity.card.card.WarnData

/** The "profile warned" reason of the today-card tab: the warning's title, then each reason. */
class WarnView(context: Context, warnData: WarnData) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        addView(TextView(context).apply { text = warnData.title })
        warnData.reasonTexts.forEach { reason ->
            addView(TextView(context).apply { text = reason.title })
            addView(TextView(context).apply { text = reason.detail })
        }
    }
}

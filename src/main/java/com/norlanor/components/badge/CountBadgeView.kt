/*
 * Shows a count in a centered text view and caps the displayed number at a limit read from layout
 * attributes.
 */
package com.norlanor.components.badge

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.DorvaLia.R
import unnamed.ProfileBadgeViewStyleable

class CountBadgeView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    var maxCount: Int = 99

    init {
        context.obtainStyledAttributes(attrs, ProfileBadgeViewStyleable.COUNT_BADGE_VIEW).let {
            maxCount = it.getInt(R.styleable.CountBadgeView_countBadgeMaxCount, 99)
            it.recycle()
        }
        gravity = Gravity.CENTER
        if (background == null) {
            setBackgroundResource(R.drawable.rect_round_ff386e_8dp)
        }
    }

    /**
     * A count of zero or less hides the view but still sets its text. Above maxCount the cap is
     * shown with a plus: 150 with the default 99 shows "99+", and 99 shows "99".
     */
    fun setCountBadge(count: Int) {
        visibility = if (count > 0) View.VISIBLE else View.GONE
        if (count > maxCount) {
            text = "${maxCount}+"
        } else {
            text = count.toString()
        }
    }
}

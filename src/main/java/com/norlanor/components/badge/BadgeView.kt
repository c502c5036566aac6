/*
 * Gives badge views a key read from the layout's badgeKey attribute until code assigns one,
 * keeping the styled attributes so the key can be read again later.
 */
package com.norlanor.components.badge

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.DorvaLia.R
import unnamed.BadgeTab
import unnamed.ProfileBadgeViewStyleable

open class BadgeView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private val styledAttributes: TypedArray =
        context.obtainStyledAttributes(attrs, ProfileBadgeViewStyleable.BADGE_VIEW)

    private var keyAssigned = false

    /**
     * Until a value is assigned, each read maps the attribute string through BadgeTab.badgeKeyMap
     * and gives null when the attribute is missing or unmapped. Assigning null still counts, and
     * from then on the attribute is ignored.
     */
    var badgeKey: BadgeTab? = null
        get() {
            if (keyAssigned) return field
            var key: BadgeTab? = null
            styledAttributes.getString(R.styleable.BadgeView_badgeKey)
                ?.let { key = BadgeTab.badgeKeyMap[it] }
            return key
        }
        // Setting stores the value, which the getter returns from then on.
        set(value) {
            field = value
            keyAssigned = true
        }

    fun getTypedArray(): TypedArray = styledAttributes
}

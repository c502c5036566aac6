/*
 * Text view base class that reads one string attribute from its XML style and maps it through
 * BadgeKey.badgeKeyMap into badgeKey, which subclasses use to find their badge data.
 */
package com.DorvaLia.ui.components.badge

import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import android.content.Context
import unnamed.StyleableAttrs
import badges.BadgeKey

open class BadgeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : AppCompatTextView(context, attributeSet) {

    internal var badgeKey: BadgeKey? = null

    init {
        context.obtainStyledAttributes(attributeSet, StyleableAttrs.BadgeView).apply {
            // If the attribute is missing or not in the map, badgeKey stays null.
            badgeKey = getString(0)?.let { BadgeKey.badgeKeyMap[it] }
            recycle()
        }
    }

}

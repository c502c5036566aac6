/*
 * Adjusts a platform Typeface when the weight or style bits of properties mark a real change from
 * the baseline in below. Non-Typeface inputs pass through untouched.
 */
package unnamed

import android.graphics.Typeface
import android.os.Build

object TypefaceResolver {
    fun resolveTypeface(
        properties: Int,
        typeface: Any,
        changed: FontWeight,
        below: ItemSource,
        curstyle: Int,
    ): Any {
        if (typeface !is Typeface) return typeface

        // The weight counts as changed only when bit 1 is set, changed differs from below.layout,
        // changed is at least FontWeight.d, and the baseline weight is below FontWeight.d.
        val (newWeight, weightChanged) = if (properties and 1 != 1 || below.layout == changed) {
            (typeface as Typeface) to false
        } else {
            val newValueOfWeight =
                (changed >= FontWeight.d) && (below.layout.weight < FontWeight.d.weight)
            (typeface as Typeface) to newValueOfWeight
        }

        // The style counts as changed only when bit 2 is set and curstyle differs from
        // below.count.
        val (newStyle, styleChanged) = if (properties and 2 != 2 || (curstyle == below.count)) {
            typeface to false
        } else {
            typeface to true
        }

        if (styleChanged || weightChanged) {
            // On API 28 and later the exact numeric weight and an italic flag are passed on, each
            // taken from the new value if it changed and from the baseline otherwise.
            return if (Build.VERSION.SDK_INT >= 28) {

                val fontStyle =
                    if (styleChanged) {
                        curstyle == 1
                    } else {
                        below.count == 1
                    }

                val fontWeight =
                    if (weightChanged) {
                        changed.weight
                    } else {
                        below.layout.weight
                    }

                TypefaceFactory.create(newWeight, fontWeight, fontStyle)
            } else {

                // Older APIs only have the four style constants. With properties 3, a weight
                // change and curstyle 1 against a baseline count of 0, this gives BOLD_ITALIC. A
                // style change to a value other than 1 gives NORMAL.
                val isItalic = styleChanged && curstyle == 1
                val finalStyle = when {
                    weightChanged && isItalic -> Typeface.BOLD_ITALIC
                    weightChanged -> Typeface.BOLD
                    isItalic -> Typeface.ITALIC
                    else -> Typeface.NORMAL
                }

                return Typeface.create(newStyle, finalStyle)
            }
        }
        // With neither change, the original typeface is returned.
        return newWeight
    }
}

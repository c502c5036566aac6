/*
 * Turns style configs into Android spans on a SpannableStringBuilder. For each config it colors
 * the range from startPoint up to startPoint + length and, when a weight is set, adds a normal or
 * bold StyleSpan over that same range. The old-model overload converts each config into the
 * current model, matching weights by enum name, and then reuses the same path.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.norlanor.dorvalia.data.entity.TextStyle
import com.norlanor.dorvalia.data.entity.TextStyleConfig

object StyleSpanApplier {

    /**
     * With exclusive-exclusive flags, text inserted at either edge of the range later is not
     * colored.
     */
    @JvmStatic
    fun applyColorSpan(
        builder: SpannableStringBuilder,
        color: String?,
        start: Int,
        end: Int
    ) {
        if (color == null) return

        try {
            val colorInt = Color.parseColor(color)
            val span = ForegroundColorSpan(colorInt)
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            // an invalid color or range leaves the text without a color span
        }
    }

    @JvmStatic
    fun applyTextStyles(
        builder: SpannableStringBuilder,
        styleConfigs: List<TextStyleConfig>
    ) {
        for (config in styleConfigs) {
            val end = config.startPoint + config.length
            // Skips a config that runs past the text; for example, startPoint 4 and length 3 give
            // end 7, so a 6-char text skips it.
            if (end > builder.length) continue

            applyColorSpan(builder, config.style.textColor, config.startPoint, end)

            // A null weight ends work on this config after its color; continue moves on to the
            // next config.
            val textWeight = config.style.textWeight ?: continue

            when (textWeight) {
                TextStyle.TextWeight.REGULAR -> {
                    builder.setSpan(
                        StyleSpan(Typeface.NORMAL),
                        config.startPoint,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                TextStyle.TextWeight.BOLD -> {
                    builder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        config.startPoint,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    /** The same for the older model generation's configs (com.DorvaLia.api.models), which the rate-user progress carries. */
    @JvmStatic
    @JvmName("applyOldTextStyles")
    fun applyTextStyles(
        builder: SpannableStringBuilder,
        styleConfigs: List<com.DorvaLia.api.models.TextStyleConfig>
    ) {
        // TextWeight.valueOf(w.name) throws IllegalArgumentException if an old weight's name has
        // no match in the new enum.
        applyTextStyles(builder, styleConfigs.map {
            TextStyleConfig(it.startPoint, it.length,
                TextStyle(it.style.textColor, it.style.textWeight?.let { w -> TextStyle.TextWeight.valueOf(w.name) }))
        })
    }
}

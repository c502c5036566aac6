package unnamed

import android.os.LocaleList
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan

// Unit types: 4294967296L is converted through the density, 8589934592L scales the default size.

internal fun toPx(fontSize: Long, defaultFontSize: Float, density: Density): Float {
    // An unspecified size falls back to the default size unchanged.
    if (TextUnit.isEqual(fontSize, TextUnit.Unspecified)) return defaultFontSize

    val type = TextUnit.type(fontSize)
    return when {
        TextUnitType.isEqual(type, 4294967296L) -> density.spToPx(fontSize)
        // Scales the default: value 1.5 with a default of 16 px gives 24 px.
        TextUnitType.isEqual(type, 8589934592L) -> TextUnit.value(fontSize) * defaultFontSize
        else -> Float.NaN
    }
}

internal fun toScaleFactor(
    fontSize: Long,
    defaultFontSize: Float,
    density: Density
): Float {
    val type = TextUnit.type(fontSize)
    val factor = when {
        TextUnitType.isEqual(type, 4294967296L) -> {
            // The negated comparison also sends a NaN font scale down the plain conversion path.
            if (!(density.fontScale() > 1.05)) {
                // Font scale of at most 1.05: plain conversion.
                return density.spToPx(fontSize)
            }
            // Factor is fontSize over the default size in the same unit: 20 over a default of 10
            // gives 2, so 2 × 16 px = 32 px.
            val actualSpSize = density.toSp(defaultFontSize)
            TextUnit.value(fontSize) / TextUnit.value(actualSpSize)
        }

        TextUnitType.isEqual(type, 8589934592L) -> TextUnit.value(fontSize)
        else -> return Float.NaN
    }
    return factor * defaultFontSize
}

/**
 * Applies color to the given range in the receiver Spannable.
 */
internal fun Spannable.applyColorSpan(
    color: Long,
    start: Int,
    end: Int,
) {
    // The value 16L sets no span; any other color is converted to ARGB.
    if (color != 16L) {
        setSpan(
            ForegroundColorSpan(ColorConversions.toArgb(color)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * Applies font size to the given range in the receiver Spannable. This uses AbsoluteSizeSpan for
 * density-converted sizes and RelativeSizeSpan for sizes relative to the default size.
 */
internal fun Spannable.applyTextSizeSpan(
    fontSize: Long,
    density: Density,
    start: Int,
    end: Int,
) {
    val type = TextUnit.type(fontSize)
    when {
        // AbsoluteSizeSpan takes whole pixels, hence rounding; false means the size is in pixels,
        // not dips. Other unit types set no span.
        TextUnitType.isEqual(type, 4294967296L) ->
            setSpan(
                AbsoluteSizeSpan(
                    FloatRounding.roundToInt(density.spToPx(fontSize)),
                    false
                ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        TextUnitType.isEqual(type, 8589934592L) ->
            setSpan(
                RelativeSizeSpan(TextUnit.value(fontSize)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
    }
}

/**
 * Applies LocaleList to the given range in the receiver Spannable.
 */
internal fun Spannable.applyLocaleSpan(localeList: TextLocaleList?, start: Int, end: Int) {
    if (localeList != null) {
        // Keeps locale order; a null list sets no span.
        setSpan(LocaleSpan(LocaleList(*localeList.locales.map { it.platformLocale }.toTypedArray())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

package unnamed

import androidx.compose.ui.Modifier

/**
 * Applies the minimum and maximum width and height of these limits, skipping a maximum that is
 * infinite or NaN.
 */
fun SizeLimits.wrapContentSize(): Modifier = when {
    // When max width is skipped, min width is dropped too. Height is decided separately below.
    !FloatUtils.isEqualTo(maxWidth(), Float.POSITIVE_INFINITY) && !FloatUtils.isEqualTo(maxWidth(), Float.NaN) ->
        Modifier.widthIn(minWidth(), maxWidth())
    else -> Modifier
}.then(
    when {
        !FloatUtils.isEqualTo(maxHeight(), Float.POSITIVE_INFINITY) && !FloatUtils.isEqualTo(maxHeight(), Float.NaN) ->
            Modifier.heightIn(minHeight(), maxHeight())
        else -> Modifier
    }
)

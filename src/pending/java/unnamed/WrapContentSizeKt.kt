package unnamed

/**
 * Applies the minimum and maximum width and height of these limits, skipping a maximum that is
 * infinite or NaN.
 */
fun SizeLimits.wrapContentSize(): Modifier2 = when {
    // When max width is skipped, min width is dropped too. Height is decided separately below.
    !FloatUtils.isEqualTo(maxWidth(), Float.POSITIVE_INFINITY) && !FloatUtils.isEqualTo(maxWidth(), Float.NaN) ->
        Modifier2.widthIn(minWidth(), maxWidth())
    else -> Modifier2
}.then(
    when {
        !FloatUtils.isEqualTo(maxHeight(), Float.POSITIVE_INFINITY) && !FloatUtils.isEqualTo(maxHeight(), Float.NaN) ->
            Modifier2.heightIn(minHeight(), maxHeight())
        else -> Modifier2
    }
)

/*
 * Holds the text measuring inputs and a dirty flag. update replaces the inputs and sets isDirty to
 * true only when something changed.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class TextFontState(
    var fontWeight: LayoutDirection,
    var fontStyle: Density,
    var fontFamilyResolver: TextStyleKey,
    var textStyle: Constraints3,
    var value: Any?
) {
    /**
     * Starts true, and update only ever sets it to true.
     */
    val isDirty = mutableStateOf(true)
    /**
     * Measured once at construction from the initial textStyle, fontStyle and fontFamilyResolver;
     * update does not recompute it.
     */
    var intrinsicSize: Long = TextMeasurer.measureSampleText(textStyle, fontStyle, fontFamilyResolver)

    fun update(
        fontWeight: LayoutDirection = this.fontWeight,
        fontStyle: Density = this.fontStyle,
        fontFamilyResolver: TextStyleKey = this.fontFamilyResolver,
        textStyle: Constraints3 = this.textStyle,
        value: Any? = this.value
    ) {
        // When the four inputs are equal, only value is compared: update(value = "b") over "a"
        // marks the state dirty, and a repeated "b" changes nothing.
        if (
            fontWeight == this@TextFontState.fontWeight &&
            fontStyle == this@TextFontState.fontStyle &&
            fontFamilyResolver == this@TextFontState.fontFamilyResolver &&
            textStyle == this@TextFontState.textStyle
        ) {
            // parameters did not change, only value
            if (value != this@TextFontState.value) {
                this@TextFontState.value = value
                // invalidate the text layout
                isDirty.value = true
            }
            return
        }

        this@TextFontState.fontWeight = fontWeight
        this@TextFontState.fontStyle = fontStyle
        this@TextFontState.fontFamilyResolver = fontFamilyResolver
        this@TextFontState.textStyle = textStyle
        this@TextFontState.value = value

        // invalidate the text layout
        isDirty.value = true
    }
}

/*
 * Declares a measuring contract along with shared provider instances. The two range providers turn
 * a text offset into a Long range. One takes the line boundaries found in the input text around
 * that offset, and the other takes the layout's boundaryAt directly.
 */
package unnamed

interface Measurable {
    fun resolve(request: MeasureRequest): MeasureResult

    object Providers {
        @JvmField
        val horizontalProvider = HorizontalMeasurable()

        @JvmField
        val verticalProvider = VerticalMeasurable()

        @JvmField
        val wordProvider = WordMeasurable()

        @JvmField
        val lineProvider = LineMeasurable()

        object TextRangeProvider : RangeProvider {
            override fun rangeAt(state: SelectableText, offset: Int): Long {
                val text = state.layout.input.text.text
                val findLineStart = LineTextHelper.findLineStart(text, offset)
                val findLineEnd = LineTextHelper.findLineEnd(
                    text,
                    offset
                )
                // Both ends are packed into one Long by Ranges.pack, so callers read start and end
                // from a single value.
                return Ranges.pack(findLineStart, findLineEnd)
            }
        }

        object TextOffsetProvider : RangeProvider {
            override fun rangeAt(state: SelectableText, offset: Int): Long {
                val layout = state.layout
                return layout.boundaryAt(offset)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}

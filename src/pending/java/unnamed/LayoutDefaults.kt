/*
 * Shared layout fallbacks: a unit density and a zero-sized placeholder measure result. It also
 * offers an offset calculation from paragraph metrics and a helper that remembers a saveable state
 * keyed by a callback.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.coroutines.EmptyCoroutineContext

internal object LayoutDefaults {
    /**
     * Both density and fontScale are 1, so values pass through unscaled.
     */
    object DEFAULT_DENSITY : DisplayDensity {
        override val density: Float
            get() = 1f
        override val fontScale: Float
            get() = 1f
    }

    /**
     * Every number is zero and its layout has no size, alignment lines or children to place.
     */
    val PLACEHOLDER_MEASURE: PagerLayoutResult = PagerLayoutResult(
        0,
        0,
        0,
        LayoutOrientation.Horizontal,
        0,
        0,
        0,
        PressOutcome.Start,
        object : MeasuredLayout {
            override fun placeChildren() {}

            override val height: Int
                get() = 0

            override val width: Int
                get() = 0

            override val alignmentLines: Map<AlignmentKey, Int>
                get() = emptyMap()
        },
        ScopeFactory.create(EmptyCoroutineContext),
        DEFAULT_DENSITY,
        ConstraintsFactory.create(),
    )

    fun measureRemaining(
        textLayout: ParagraphLayoutInfo,
        lineNumber: Int
    ): Long {
        // For example, lineNumber 2, baselines 10 and 5, maxLines 3 and lineCount 4 give
        // 2*15+3+4-10 = 27.
        val characterBigint = lineNumber.toLong() * (textLayout.lastBaseline + textLayout.firstBaseline) + textLayout.maxLines +
                textLayout.lineCount - textLayout.lastBaseline
        // packedSize holds two 32-bit halves; horizontal orientation takes the upper one, and any
        // other orientation takes the lower one.
        val textWidth = (if (textLayout.textStyle == LayoutOrientation.Horizontal) {
            (textLayout.packedSize shr 32)
        } else {
            (textLayout.packedSize and 0xffffffffL)
        }).toInt()
        
        val visibleWidth = textLayout.layoutDirection.measure(textWidth, textLayout.firstBaseline, textLayout.maxLines, textLayout.lineCount)
        val clampedWidth = MathUtil.clamp(visibleWidth, 0, textWidth)
        // Subtract the width the clamp cut off and floor the result at 0, so 27 with nothing cut
        // stays 27.
        return (characterBigint - (textWidth - clampedWidth)).takeIf { it >= 0 } ?: 0
    }

    fun rememberStateHolder(
        key: Function0<Unit>,
        source: Composer
    ): RememberedState {
        // The init block is rebuilt whenever the key changes
        val invalid = source.changed(0) or source.changed(0.0f) or source.changed(key)
        var init = source.rememberedValue()
        // Also built on the first composition, when nothing has been remembered yet.
        if (invalid || init === Composer.Empty) {
            init = RememberedStateInit(key = key)
            source.updateRememberedValue(init)
        }
        @Suppress("UNCHECKED_CAST")
        return (SaveableStateFactory.create<Any>(
            keys = arrayOf<Any>(),
            saver = RememberedState.SAVER,
            init = init as Function0<Any>,
            composer = source,
            index = 0
        ) as RememberedState).apply {
            (this.state as ValueHolder).value = key
        }
    }
}

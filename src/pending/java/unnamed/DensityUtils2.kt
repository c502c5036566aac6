/*
 * Holds shared constant instances. identityScale returns its input unchanged, emptyContext reports
 * a scale factor of 1, and unitDensity reports a density and font scale of 1. measureFrameTime
 * runs a FrameBlock on the clock at Default priority and converts the recorded time. createSession
 * wraps its arguments in a NodeElement modifier.
 */
package unnamed

import androidx.compose.ui.Modifier

import kotlin.coroutines.CoroutineContext

object DensityUtils2 {

    val sharedCounter: TextHighlightElement = TextHighlightElement(1)

    val identityScale: FloatScale = object : FloatScale {
        override fun scale(f: Float): Float {
            return f
        }
    }

    val emptyContext: ContextElement = object : ContextElement {
        override val scaleFactor: Float
            get() = 1f

        override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
            // Applies the operation exactly once, with this element as the only element folded.
            return operation.invoke(initial, this)
        }
    }

    val unitDensity: CommonAppTypeReference = object : CommonAppTypeReference {
        override val density: Float
            get() = 1f

        override val fontScale: Float
            get() = 1f
    }

    suspend fun measureFrameTime(
        clock: FrameClock,
        lastFrameTime: Long
    ): TimestampEvent {
        val frameTime = FrameTimeRecorder()
        // frameTime is handed to the block and read only after withPriority returns.
        clock.withPriority(MutatePriority.Default, FrameBlock(clock, lastFrameTime, frameTime, null))
        val time = clock.toFrameTime(frameTime.time)
        return TimestampEvent(time)
    }

    fun createSession(
        source: ContentSource,
        orientation: Orientation,
        primaryFlag: Boolean,
        secondaryFlag: Boolean,
        itemState: ItemState
    ): Modifier {
        return NodeElement(source, orientation, primaryFlag, secondaryFlag, itemState)
    }
}

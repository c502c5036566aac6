/*
 * Helpers for suppressed exceptions, stack-trace text and a vertically scrolling column backed by
 * a saveable ProgressScrollState.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import java.io.PrintWriter
import java.io.StringWriter

object Utils2 {
    @JvmStatic
    fun Throwable.addSuppressedIfDifferent(exception: Throwable) {
        // The self check keeps an exception from being added as its own suppressed exception,
        // which Throwable.addSuppressed rejects.
        if (this !== exception) {
            IMPLEMENTATIONS.addSuppressed(this, exception)
        }
    }

    @JvmStatic
    @Composable
    fun rememberDefaultState(): ProgressScrollState {
        // The SPEC saver lets the state survive recreation through rememberSaveable.
        return rememberSaveable(saver = ProgressScrollState.SPEC) {
            ProgressScrollState()
        }
    }

    @JvmStatic
    fun Exception.stackTraceToString(): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        this.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    /**
     * The chain runs in order: the default scroll element, then the vertical scrollable bound to
     * state and its interaction source, then the layout element that reads the same state.
     */
    @JvmStatic
    fun Modifier.applyColumnModifier(state: ProgressScrollState): Modifier =
        this.then(TransferFunctions.modifierWith(Modifier, DefaultScrollElement))
            .then(
                ScrollableModifierElement(
                    null,
                    null,
                    state.interactionSource,
                    Orientation.Vertical,
                    null,
                    state,
                    true,
                    false,
                    true
                )
            )
            .then(ScrollLayoutElement(state))
}

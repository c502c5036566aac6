/*
 * Runs one pointer loop per gesture on the Initial pass, so this handler sees events before child
 * handlers do. A fresh flag for each gesture links the press to a launched coroutine: the press
 * path sets the flag false in its finally block, and the coroutine dismisses the tooltip once it
 * sees false.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.material3.TooltipState
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Shows the tooltip when a touch or stylus press is held longer than the long-press timeout
 * and dismisses it once that press has ended.
 */
class TooltipGestureHandler(
    val tooltipState: TooltipState
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        coroutineScope {
            awaitEachGesture {
                // Created anew per gesture, so a release in one gesture cannot dismiss a tooltip
                // shown by another.
                val pressedTooltipVisibility = MutableStateFlow(false)
                val longPressTimeoutMillis = viewConfiguration.longPressTimeoutMillis
                val pass = PointerEventPass.Initial
                awaitFirstDown(pass = pass)
                    .takeIf {
                        it.type == PointerType.Touch ||
                            it.type == PointerType.Stylus
                    }
                    ?.let {
                        try {
                            // An up or cancel before the timeout returns normally, so short taps
                            // show nothing; a held press throws
                            // PointerEventTimeoutCancellationException instead.
                            withTimeout(longPressTimeoutMillis) {
                                waitForUpOrCancellation(pass = pass)
                            }
                        } catch (e: PointerEventTimeoutCancellationException) {
                            // Long press: show the tooltip and dismiss it once the press is released
                            launch(start = CoroutineStart.UNDISPATCHED) {
                                // Starting UNDISPATCHED runs this body at once, so the flag is
                                // true before the press path below waits for the up event.
                                try {
                                    pressedTooltipVisibility.value = true
                                    tooltipState.show(MutatePriority.PreventUserInput)
                                } finally {
                                    // Only a still-visible tooltip waits for release;
                                    // collectLatest keeps collecting until the flag turns false
                                    // and then dismisses it.
                                    if (tooltipState.isVisible) {
                                        pressedTooltipVisibility.collectLatest { pressed ->
                                            if (!pressed) {
                                                tooltipState.dismiss()
                                            }
                                        }
                                    }
                                }
                            }
                            // Consume the up event
                            waitForUpOrCancellation(pass = pass)?.consume()
                        } finally {
                            // Runs on every exit of the press path, including quick releases and
                            // cancellation, so a launched collector sees the press end.
                            pressedTooltipVisibility.value = false
                        }
                    }
            }
        }
    }
}

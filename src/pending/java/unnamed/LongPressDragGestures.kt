/*
 * Watches presses and drags on one pointer input at the same time and forwards both kinds of event
 * to a single observer.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// Runs down detection and drag detection side by side, both reporting to the observer.
suspend fun PointerInputScope.detectDownAndDragGesturesWithObserver(observer: PointerBlock) {
    // coroutineScope keeps the function suspended while both detectors run and cancels both when
    // the caller is cancelled.
    coroutineScope {
        // UNDISPATCHED starts each detector right away, so both are listening before the first
        // pointer event arrives.
        launch(start = CoroutineStart.UNDISPATCHED) {
            this@detectDownAndDragGesturesWithObserver.awaitEachGesture {
                awaitFirstDown()
                // This fires for every gesture's first press, including presses that later turn
                // into drags.
                observer.onDown()
            }
        }
        launch(start = CoroutineStart.UNDISPATCHED) {
            detectDragGestures(
                onDragStart = { point -> observer.onStart(point) },
                onDragEnd = { observer.onStop() },
                onDragCancel = { observer.onCancel() },
                onDrag = { _, amount -> observer.onDrag(amount) },
            )
        }
    }
}

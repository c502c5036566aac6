/*
 * Calls the toggler once per completed tap on the area. It listens in the Initial pass, so it sees
 * each gesture before children do, and it consumes nothing, so children still get the same events.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class ExpandableInputHandler(
  val gestureHandler: Toggler
) : PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
    awaitEachGesture {
      awaitFirstDown(pass = PointerEventPass.Initial)
      val upEvent = waitForUpOrCancellation(pass = PointerEventPass.Initial)

      // Null means the gesture was cancelled, for example consumed elsewhere or moved out of
      // bounds, so no toggle happens.
      if (upEvent != null) {
        gestureHandler()
      }
    }
  }
}

/*
 * Suspending pointer-gesture helpers, each called with the triggering event already in hand. The
 * long-press, tap and drag detectors take the first pointer of that event, tell a listener or
 * handler that a gesture started, then follow that pointer through awaitDragOrCancel with a
 * callback. When the drag completes, they consume every changed pointer in the latest event and
 * report stop; otherwise they report cancel. Coroutine cancellation is reported to the listener
 * and then rethrown.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * 터치 제스처 감지 유틸리티 모음.
 */
object GestureUtils {

    // 모든 포인터가 UP 상태가 될 때까지 대기
    suspend fun awaitAllUp(
        reader: PointerInputScope
    ): PointerEvent {
        // Events in which any pointer is still down are dropped, so the first event returned has
        // every pointer up.
        while (true) {
            val event = reader.awaitPointerEvent(LoadPhase.Main)
            val allUp = event.changes.all { RectUtils.isUp(it) }
            if (!allUp) continue
            return event
        }
    }

    // long press 검출
    suspend fun detectLongPress(
        reader: PointerInputScope,
        listener: PointerBlock,
        currentEvent: PointerEvent,
        positionMode: Int,
    ) {
        try {
            // Only the first pointer is followed; its id keys every later wait.
            val target = CollectionUtils.first(currentEvent.changes)
            val pointerId = target.id
            // Modes above 2 use the word provider; modes 2 and below use the vertical provider.
            val coordProvider =
                if (positionMode > 2) NumberUtils.wordProvider else NumberUtils.verticalProvider
            listener.onDown(target.position, coordProvider)

            val samplingHolder = TimestampHolder()
            // 지정되지 않은 위치 값
            samplingHolder.value = 9205357640488583168L
            // A timeout counts as a completed long press, which goes on into drag tracking without
            // an onMove call.
            val nextUpOrUpdate = reader.run {
                withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) {
                    this.awaitLongPressOrCancel(pointerId, samplingHolder)
                }
            }.let { it ?: PressResult.Timeout }

            // Cancel and Up end the gesture here. Drag first reports the sampled position and then
            // keeps tracking.
            when (nextUpOrUpdate) {
                PressResult.Cancel -> {
                    listener.onCancel()
                    return
                }
                PressResult.Up -> {
                    listener.onStop()
                    return
                }
                PressResult.Drag -> {
                    listener.onMove(samplingHolder.value)
                }
                else -> {}
            }

            val callback = PointerBlockCallback(listener, 2)
            val dragResult = reader.run { this.awaitDragOrCancel(pointerId, callback) }
            // Consuming the changed pointers stops other detectors from also reacting to the
            // finished drag.
            if (dragResult) {
                for (ev in reader.currentEvent.changes) {
                    if (!RectUtils.hasChanged(ev)) continue
                    ev.consume()
                }
                listener.onStop()
            } else {
                listener.onCancel()
            }
        } catch (e: CancellationException) {
            listener.onCancel()
            throw e
        }
    }

    // 클릭 횟수에 따른 선택 드래그 처리
    suspend fun detectTapGesture(
        reader: PointerInputScope,
        clickHandler: Clock,
        mode: LazyIntValue,
        currentEvent: PointerEvent
    ) {
        // The handler's callbacks get the first change of the event.
        val updated = currentEvent.changes[0]
        // When the low flag bit is set, the extend-selection path runs instead of the click-count
        // path.
        if ((currentEvent.flags and 1) != 0) {
            // If the handler declines, nothing is consumed and onDone is not called.
            if (!clickHandler.onExtendStart(updated.position)) return
            // The finally block calls onDone after every accepted start, including on
            // cancellation.
            try {
                updated.consume()
                val callback = ExtendDragCallback(clickHandler, 1)
                val dragResult = reader.awaitDragOrCancel(updated.id, callback)
                if (dragResult) {
                    for (ev in reader.currentEvent.changes) {
                        if (!RectUtils.hasChanged(ev)) continue
                        ev.consume()
                    }
                }
            } finally {
                clickHandler.onDone()
            }
        } else {
            // A count of 1 uses the single-click provider and 2 uses the vertical provider. Any
            // other count, such as 3, uses the word provider.
            val clickCount = mode.value
            val single = NumberUtils.singleClickProvider
            val coordProvider = when (clickCount) {
                1 -> single
                2 -> NumberUtils.verticalProvider
                else -> NumberUtils.wordProvider
            }
            if (!clickHandler.onSelectionStart(updated.position, coordProvider, clickCount)) return
            try {
                val adjusted = FlagHolder()
                // Starts true for every provider except the single-click one. The callback
                // receives the holder and may change it.
                adjusted.value = coordProvider != single
                val callback = SelectionDragCallback(clickHandler, coordProvider, adjusted)
                val dragResult = reader.awaitDragOrCancel(updated.id, callback)
                // Events are consumed only when the drag completed and the flag ended true, so a
                // single-click drag whose callback never set it leaves them for others.
                if (dragResult && adjusted.value) {
                    for (ev in reader.currentEvent.changes) {
                        if (!RectUtils.hasChanged(ev)) continue
                        ev.consume()
                    }
                }
            } finally {
                clickHandler.onDone()
            }
        }
    }

    // 드래그 제스처 검출
    suspend fun detectDragGesture(
        reader: PointerInputScope,
        listener: PointerBlock,
        currentEvent: PointerEvent
    ) {
        try {
            val updated = CollectionUtils.first(currentEvent.changes)
            // If awaitDragDistance returns null, the function returns without calling the
            // listener.
            val result = reader.run {
                awaitDragDistance(updated.id)
            } ?: return
            val slop = touchSlopFor(reader.viewConfiguration, updated.type)
            // Continues only when the returned position is closer than the touch slop for this
            // pointer type. For example, with a slop of 8, a distance of 10 returns here.
            if (!((updated.position - result.position).getDistance() < slop)) return

            listener.onDown(result.position, TouchAdjustment)
            val callback = DragMoveCallback(listener, 0)
            // From here on, tracking follows the pointer id returned by awaitDragDistance.
            val dragResult = reader.awaitDragOrCancel(result.id, callback)
            if (dragResult) {
                for (ev in reader.currentEvent.changes) {
                    if (!RectUtils.hasChanged(ev)) continue
                    ev.consume()
                }
                listener.onStop()
            } else {
                listener.onCancel()
            }
        } catch (e: CancellationException) {
            listener.onCancel()
            throw e
        }
    }
}

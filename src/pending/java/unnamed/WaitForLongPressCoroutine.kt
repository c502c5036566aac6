/*
 * Follows a chip's pointer events until the gesture ends and stores the outcome in
 * longPressContinuation.state. Each round reads an event on the given pass. If every pointer is
 * up, the result is LongPressed; an event of type Release resets; a consumed or out-of-bounds
 * pointer sets Idle. Otherwise the Final pass is checked for consumption before the next event is
 * read.
 */
package unnamed

private class WaitForLongPressCoroutine(val pass: PointerEventPass, val longPressContinuation: StateHolder<ChipButtonState>) {
    suspend operator fun invoke(scope: PointerInputScope) {

        var longPressEvent = scope.awaitPointerEvent(pass)

        while (true) {
            val changes = longPressEvent.changes
            // Checked before the Release test, so an event where every pointer lifts counts as
            // LongPressed even if its type is Release.
            if (changes.all { RectUtils.changedToUp(it) }) {
                longPressContinuation.state = ChipButtonState.LongPressed(changes[0])
                return
            } else {
                if (longPressEvent.type == PointerEventType.Release) {
                    longPressContinuation.state = ChipButtonState.Reset
                    return
                } else {
                    // Bounds are judged by RectUtils.isOutOfBounds using the chip size and
                    // viewConfiguration.
                    if (changes.any { pointerInputChange ->
                            pointerInputChange.isConsumed || RectUtils.isOutOfBounds(
                                pointerInputChange,
                                scope.size,
                                scope.viewConfiguration
                            )
                        }) {
                        longPressContinuation.state = ChipButtonState.Idle
                        return
                    } else {
                        // Waiting on the Final pass lets other handlers see this event first. Any
                        // consumption they make there also ends the gesture as Idle.
                        val finalChanges =
                            scope.awaitPointerEvent(PointerEventPass.Final).changes

                        if (finalChanges.any { change ->
                                change.isConsumed
                            }) {
                            longPressContinuation.state = ChipButtonState.Idle
                            return
                        }

                        // Each loop round reads two events: one on the chosen pass and one on the
                        // Final pass.
                        longPressEvent = scope.awaitPointerEvent(pass)
                    }
                }
            }
        }
    }
}

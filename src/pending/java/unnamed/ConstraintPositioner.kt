package unnamed

fun createSelection(state: SelectionState, boundary: OffsetBoundary): TextSelection {
    // A crossed state always yields a reversed selection.
    val reverse = state.crossStatus() == CrossState.CROSSED

    return TextSelection(
        resolveOffset(state.startInfo(), reverse, true, state.startSlot(), boundary),
        resolveOffset(state.endInfo(), reverse, false, state.endSlot(), boundary),
        reverse
    )
}

/**
 * Returns the anchor for the moving handle. When the handle stays in the same slot, the
 * [initialVisualSelectionAnchor] is kept or the anchor is snapped to a boundary, depending on
 * how the handle moved relative to its previous offset.
 */
fun adjustSelectionAnchor(
    state: SelectionState,
    flipAnchor: SelectableText,
    initialVisualSelectionAnchor: TextSelection.Anchor,
): TextSelection.Anchor {
    val currentOffsetValue = if (state.isStartHandle()) {
        flipAnchor.startOffset
    } else {
        flipAnchor.endOffset
    }

    val stationarySelectionStart =
        if (state.isStartHandle()) state.startSlot() else state.endSlot()
    val selectionEnd = flipAnchor.slot
    val currentSelectionOffset = flipAnchor.layout

    val anchor = flipAnchor.previousOffset

    // In a different slot the raw offset is used with no boundary snapping.
    if (stationarySelectionStart != selectionEnd) {
        return flipAnchor.anchorFor(currentOffsetValue)
    }

    // Lazy so the line lookup and boundary resolution run only in branches that read them.
    val currentLine by lazy(mode = LazyThreadSafetyMode.NONE) {
        flipAnchor.layout.paragraph.lineForOffset(currentOffsetValue)
    }
    val otherCurShowingOffset = if (state.isStartHandle()) flipAnchor.endOffset else flipAnchor.startOffset
    val boundaryAnchor by lazy(mode = LazyThreadSafetyMode.NONE) {
        resolveBoundaryAnchor(flipAnchor, currentOffsetValue, otherCurShowingOffset, state, currentLine)
    }

    return when {
        // Order matters: a different selectable or a change of line snaps to a boundary, while an
        // unchanged offset keeps the initial anchor.
        flipAnchor.selectableId != initialVisualSelectionAnchor.selectableId -> boundaryAnchor
        // An anchor of -1 never equals a valid offset, so it falls through to the checks below.
        currentOffsetValue == anchor -> initialVisualSelectionAnchor
        currentLine != currentSelectionOffset.paragraph.lineForOffset(anchor) -> boundaryAnchor
        else -> {
            val initialOffset = initialVisualSelectionAnchor.offset
            val wordRange = currentSelectionOffset.wordBoundary(initialOffset)
            val isStartHandle = state.isStartHandle()
            // Moving away from the previous offset: keep the raw offset unless the initial anchor sits on a boundary
            if (anchor == -1 || currentOffsetValue != anchor &&
                (if (isStartHandle xor (flipAnchor.crossStatus() == CrossState.CROSSED)) currentOffsetValue < anchor else currentOffsetValue > anchor)
            ) {
                // The word range holds its start in the upper 32 bits and its end in the lower;
                // the raw offset is kept only when the initial offset lies strictly inside the
                // word.
                if (initialOffset != (wordRange shr 32).toInt() && initialOffset != (wordRange and 0xffffffffL).toInt()) {
                    flipAnchor.anchorFor(currentOffsetValue)
                } else {
                    boundaryAnchor
                }
            } else {
                // Moving back toward the previous offset keeps the raw offset.
                flipAnchor.anchorFor(currentOffsetValue)
            }
        }
    }
}

/**
 * Returns the anchor for one end of the selection. If [currentSelectionOffset] matches the slot of
 * [currentSelection], the offset is moved to the start or end of its boundary, chosen by [crossed]
 * and [isStart].
 */
fun resolveOffset(
    currentSelection: SelectableText,
    crossed: Boolean,
    isStart: Boolean,
    currentSelectionOffset: Int,
    boundary: OffsetBoundary,
): TextSelection.Anchor {
    val selectionAnchor = if (isStart) currentSelection.startOffset else currentSelection.endOffset
    if (currentSelectionOffset != currentSelection.slot) {
        return currentSelection.anchorFor(selectionAnchor)
    } else if (crossed xor isStart) {
        val range = boundary.boundsAt(currentSelection, selectionAnchor)
        // The range holds its start in the upper 32 bits and its end in the lower 32.
        val transformedStart = (range shr 32).toInt()
        return currentSelection.anchorFor(transformedStart)
    } else {
        val range = boundary.boundsAt(currentSelection, selectionAnchor)
        val transformedEnd = (range and 0xffffffffL).toInt()
        return currentSelection.anchorFor(transformedEnd)
    }
}

fun createAnchor(
    selectionAnchor: TextSelection.Anchor,
    flipAnchor: SelectableText,
    currentSelectionOffset: Int,
): TextSelection.Anchor {
    // The direction comes from the new offset, while the selectable id is kept from the given
    // anchor.
    val selectable = flipAnchor.layout.directionAt(currentSelectionOffset)
    return TextSelection.Anchor(selectable, currentSelectionOffset, selectionAnchor.selectableId)
}

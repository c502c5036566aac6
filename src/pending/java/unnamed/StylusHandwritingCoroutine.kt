/*
 * Runs one pointer gesture for the handwriting node. It waits for a first down of pointer type 3
 * or 4, then for that pointer to move past touch slop before the long-press timeout. After that it
 * focuses the node if needed, starts handwriting, and consumes that pointer's changes until none
 * stays pressed and unconsumed. requestFocusOnTarget looks for a focus target, first in the node's
 * delegate chain and then depth-first through its children. Any early return ends the gesture
 * without starting handwriting.
 */
package unnamed

class StylusHandwritingCoroutine(val node: StylusHandwritingNode) {

    suspend fun run(scope: PointerEventScope) {
        val firstDown = DownGestures.awaitFirstDown(scope, true, PointerPass.Initial)
        // only pointer types 3 and 4 can start handwriting
        if (firstDown.type != 3 && firstDown.type != 4) {
            return
        }
        // position packs two Float bit patterns in a Long, with x in the upper 32 bits and y in
        // the lower 32. size packs two Ints the same way. For example, x=10f in a width of 100
        // passes the x test.
        val xBits = (firstDown.position shr 32).toInt()
        val isInBounds = Float.fromBits(xBits) >= 0.0f &&
            Float.fromBits(xBits) < (scope.size() shr 32).toInt() &&
            Float.fromBits((firstDown.position and 0xffffffffL).toInt()) >= 0.0f &&
            Float.fromBits((firstDown.position and 0xffffffffL).toInt()) < (0xffffffffL and scope.size()).toInt()
        // A focused node, or a down inside the bounds, listens on the Initial pass; only an
        // unfocused node with an out-of-bounds down uses Main.
        val pass = if (!node.isFocused && !isInBounds) PointerPass.Main else PointerPass.Initial
        var event = scope.awaitPointerEvent(pass)
        var dragChange: PointerChange? = null
        // Each event that shows no movement past slop makes the loop wait for the next event on
        // the same pass.
        while (dragChange == null) {
            val change = event.changes.firstOrNull {
                !it.isConsumed() && PointerIds.equal(it.id, firstDown.id) && it.pressed
            }
            // Gives up if the pointer is missing, consumed or released, if the event type is 2, or
            // if the timeout has run out. For example, with a 500 ms timeout, a change 500 ms or
            // more after the down ends the gesture here.
            if (change == null ||
                change.uptimeMillis - firstDown.uptimeMillis >= scope.viewConfiguration.longPressTimeoutMillis() ||
                event.type == 2
            ) {
                return
            }
            // the pointer has to move past the touch slop before handwriting starts
            if (Offsets.distance(Offsets.minus(change.position, firstDown.position)) > scope.viewConfiguration.touchSlop()) {
                dragChange = change
            } else {
                event = scope.awaitPointerEvent(pass)
            }
        }
        // Focus is requested before the start callback runs, and only when the node is not already
        // focused.
        if (!node.isFocused) {
            requestFocusOnTarget(node)
        }
        node.onHandwritingStart()
        // Marks the triggering change consumed, so handlers that check isConsumed skip it.
        dragChange.consume()
        var nextEvent = scope.awaitPointerEvent(PointerPass.Initial)
        // From here on, every event is awaited on the Initial pass, whatever pass was picked
        // above.
        while (true) {
            val next = nextEvent.changes.firstOrNull {
                !it.isConsumed() && PointerIds.equal(it.id, firstDown.id) && it.pressed
            } ?: return
            next.consume()
            nextEvent = scope.awaitPointerEvent(PointerPass.Initial)
        }
    }

    // Requests focus on the first focus target found in the node itself, its delegates or its children
    private fun requestFocusOnTarget(owner: StylusHandwritingNode) {
        // First phase: walks the node and its delegates. A single delegate with kind bit 0x400 is
        // followed in place; when there are several, they are pushed on pending and popped in
        // turn.
        var current: UiModifier.Node? = owner.node
        var pending: NodeVector<UiModifier.Node?>? = null
        while (current != null) {
            if (current is FocusTarget) {
                // Stops at the first FocusTarget found, so no later candidate is visited.
                current.requestFocus(7)
                return
            }
            if ((current.kindSet and 0x400) != 0 && current is ModifierNode) {
                var delegate = current.firstDelegate
                var matches = 0
                while (delegate != null) {
                    if ((delegate.kindSet and 0x400) != 0) {
                        // The first match replaces current. From the second match on, current is
                        // pushed once and nulled, and each further match is pushed too.
                        if (++matches == 1) {
                            current = delegate
                        } else {
                            if (pending == null) {
                                pending = NodeVector(arrayOfNulls<UiModifier.Node>(16))
                            }
                            if (current != null) {
                                pending.add(current)
                                current = null
                            }
                            pending.add(delegate)
                        }
                    }
                    delegate = delegate.child
                }
                // With exactly one match, continue examines that delegate without popping;
                // otherwise the next pending node is popped, and a null pop ends the phase.
                if (matches == 1) {
                    continue
                }
            }
            current = NodeUtils.pop(pending)
        }

        // Second phase: searching the children of an unattached node goes through
        // ErrorHelpers.throwIllegalState.
        if (!owner.node.isAttached) {
            ErrorHelpers.throwIllegalState("visitChildren called on an unattached node")
        }
        val branches = NodeVector(arrayOfNulls<UiModifier.Node>(16))
        val self = owner.node
        val firstChild = self.child
        // With no direct child, NodeUtils.addChildren seeds the stack; otherwise the search starts
        // from self.child.
        if (firstChild == null) {
            NodeUtils.addChildren(branches, self)
        } else {
            branches.add(firstChild)
        }
        while (branches.size != 0) {
            val removed = branches.removeAt(branches.size - 1) as UiModifier.Node
            // When the aggregate kind set lacks bit 0x400, this branch's chain is not scanned, and
            // its children are pushed instead.
            if ((removed.aggregateChildKindSet and 0x400) == 0) {
                NodeUtils.addChildren(branches, removed)
                continue
            }
            var branch: UiModifier.Node? = removed
            // Walks down the chain to the first node with bit 0x400 and runs the same delegate
            // search on it. If that search finds nothing, break moves on to the next branch.
            while (branch != null) {
                if ((branch.kindSet and 0x400) != 0) {
                    var candidate: UiModifier.Node? = branch
                    var stack: NodeVector<UiModifier.Node?>? = null
                    while (candidate != null) {
                        if (candidate is FocusTarget) {
                            candidate.requestFocus(7)
                            return
                        }
                        if ((candidate.kindSet and 0x400) != 0 && candidate is ModifierNode) {
                            var delegate = candidate.firstDelegate
                            var matches = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x400) != 0) {
                                    if (++matches == 1) {
                                        candidate = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = NodeVector(arrayOfNulls<UiModifier.Node>(16))
                                        }
                                        if (candidate != null) {
                                            stack.add(candidate)
                                            candidate = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (matches == 1) {
                                continue
                            }
                        }
                        candidate = NodeUtils.pop(stack)
                    }
                    break
                }
                branch = branch.child
            }
        }
    }
}

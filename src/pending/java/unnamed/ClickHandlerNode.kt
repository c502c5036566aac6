/*
 * Turns key-up events and two separate press trackers into onClick calls; handleTouchEvent feeds
 * one (state in downChange), handlePointerEvent the other (state in pressedPointer). Each tracker
 * starts a press in the Main pass. It cancels the press on movement past touch slop or out of
 * bounds, or when another handler consumes a change. On full release it calls its dispatchRelease
 * method, which clicks and clears the press. resetState(true) clears the touch tracker and
 * resetState(false) the pointer tracker. A press landing while the previous release's job is still
 * active never clicks.
 */
package unnamed

import android.view.KeyEvent

class ClickHandlerNode(
    onClick: (() -> Unit)?,
    flag: Boolean,
    interactionSource: ItemState?,
    startEnabled: Boolean
) : ClickableNodeBase(interactionSource, null, false, startEnabled, null, null, onClick) {
    /**
     * Key press jobs by key code; onKeyUpEvent removes the entry and clicks unless the stored job
     * has finished.
     */
    val pressJobs = LongKeyMap<CoroutineJob>()
    val interactions = LongKeyMap<KeyPressEntry>()
    /**
     * Non-null while the pointer tracker follows a press, including one that began while disabled.
     */
    var pressedPointer: ExpiryItem? = null
    var pressJob: LaunchedJob? = null
    var releaseJob: LaunchedJob? = null
    var pressCancelled = false
    /**
     * Touch tracker's down change, non-null while a touch press is followed.
     */
    var downChange: TouchSample? = null
    var longPressJob: LaunchedJob? = null
    var cancelJob: LaunchedJob? = null
    var longPressPending = false
    var ignoreRelease = false
    /**
     * Time of the last dispatched touch release, -1 after a reset; a new press is compared against
     * it for the 40 ms rule.
     */
    var pressStartTime = -1L
    var pressTimestamp = -1L
    var dragged = false
    var pressDismissed = false
    var stopped = false

    override fun createPointerHandler(): PointerHandlerNode? = null

    override fun applyAdditionalSemantics(receiver: SemanticsReceiver) {}

    override fun onDetach() {
        cancelAllPresses()
    }

    /**
     * Clears the pointer tracker after the base cancellation runs.
     */
    override fun cancelPointerInput() {
        super.cancelPointerInput()
        resetState(false)
    }

    override fun cancelTouchInput() = resetState(true)

    override fun onKeyInputReset() = cancelAllPresses()

    override fun onKeyDownEvent(event: KeyEvent): Boolean {
        val key = KeyWrapper.key(event)
        if (interactions.get(key) != null) throw NullPointerException()
        return false
    }

    override fun onKeyUpEvent(event: KeyEvent) {
        val key = KeyWrapper.key(event)
        // A job that already finished swallows the click
        var invokeClick = true
        // With no stored job the key clicks; an active job is cancelled and still clicks; in both
        // job cases the key's entry is removed.
        if (pressJobs.get(key) != null) {
            val job = pressJobs.get(key)
            if (job != null) {
                if (job.isActive) job.cancel(null) else invokeClick = false
            }
            pressJobs.remove(key)
        }
        if (invokeClick) onClick.invoke()
    }

    /**
     * Runs the base handler, then drives the touch tracker: Main starts, follows or ends a press,
     * and Final cancels it if another handler consumed a change.
     */
    override fun handleTouchEvent(pointerEvent: TouchSampleEvent, pass: LoadPhase) {
        val changes = pointerEvent.changes
        super.handleTouchEvent(pointerEvent, pass)

        when (pass) {
            LoadPhase.Main -> {
                // No press tracked: the first down-only change starts one. It is consumed and
                // recorded even while disabled, so its release clears state without a click.
                if (downChange == null) {
                    for (i in changes.indices) {
                        if (VelocityTracking.isDownOnly(changes[i])) {
                            val change = changes[i]
                            change.consumed = true
                            // Kept by identity so the Final pass can tell it apart from changes
                            // consumed elsewhere.
                            downChange = change
                            if (enabled) {
                                val job = cancelJob
                                if (job != null && job.isActive) {
                                    NodeLocals.current(this, UiLocals.viewConfiguration) as TouchSizing
                                    // A press within 40 ms of the previous release is ignored
                                    if (change.uptimeMillis - pressStartTime < 40L) {
                                        // pressStartTime holds the last release time: a release at
                                        // 1000 and a down at 1030 gives 30 < 40. downChange stays
                                        // set, so the release reaches dispatchRelease, which skips
                                        // dispatchPress and the click.
                                        ignoreRelease = true
                                        return
                                    }
                                    // At 40 ms or more the press is tracked, but longPressPending
                                    // stops dispatchRelease from clicking.
                                    longPressPending = true
                                    cancelJob?.cancel(null)
                                    cancelJob = null
                                }
                                stopped = false
                                onPressDown(change)
                            }
                            return
                        }
                    }
                } else {
                    // Once stopped, the press never clicks; all changes are consumed until every
                    // pointer is up, then dispatchRelease clears state.
                    if (stopped) {
                        for (i in changes.indices) {
                            val change = changes[i]
                            if (!change.previousPressed || change.pressed) {
                                for (j in changes.indices) changes[j].consumed = true
                                return
                            }
                        }

                        // All pointers up - release
                        val change = changes[0]
                        change.consumed = true
                        dispatchRelease(change.uptimeMillis, downChange!!)
                        return
                    }

                    for (i in changes.indices) {
                        val change = changes[i]
                        // A consumed change or a pointer not freshly released means no full
                        // release yet; every change is then checked, and a consumed or moved one
                        // cancels the press.
                        if (change.consumed || !change.previousPressed || change.pressed) {
                            val touchSlop = (NodeLocals.current(this, UiLocals.viewConfiguration) as TouchSizing).touchSlop()
                            for (j in changes.indices) {
                                val c = changes[j]
                                // Distance from the down position: a down at (0,0) that is now at
                                // (6,8) gives 10, which exceeds a slop of 8 and resets the press.
                                val moved = Math.abs(OffsetMath.distance(OffsetMath.minus(c.position, downChange!!.position))) > touchSlop
                                if (c.consumed || moved) {
                                    resetState(true)
                                    return
                                }
                            }
                            return  // Valid, keep going
                        }
                    }

                    // All pointers up
                    val change = changes[0]
                    // Reached only when every change is an unconsumed release; the first change
                    // supplies the release time.
                    change.consumed = true
                    dispatchRelease(change.uptimeMillis, downChange!!)
                    return
                }
            }
            LoadPhase.Final -> {
                if (downChange != null && !stopped) {
                    for (i in changes.indices) {
                        val c = changes[i]
                        if (c.consumed && c !== downChange) {
                            resetState(true)
                            return
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Mirrors handleTouchEvent for the pointer tracker. pressedPointer, dragged, releaseJob,
     * pressCancelled and pressDismissed play the roles of downChange, stopped, cancelJob,
     * longPressPending and ignoreRelease. Bounds replace touch slop, and resetState(false)
     * cancels.
     */
    override fun handlePointerEvent(event: PointerEvent2, pass: LoadPhase, size: Long) {
        super.handlePointerEvent(event, pass, size)

        when (pass) {
            LoadPhase.Main -> {
                if (pressedPointer != null) {
                    val pointers = event.changes

                    if (dragged) {
                        for (i in pointers.indices) {
                            if (!RectUtils.changedToUpIgnoreConsumed(pointers[i])) {
                                for (j in pointers.indices) pointers[j].consume()
                                return
                            }
                        }
                        val ptr = pointers[0]
                        ptr.consume()
                        dispatchRelease2(ptr.uptimeMillis, pressedPointer!!)
                        return
                    }

                    for (i in pointers.indices) {
                        if (!RectUtils.changedToUp(pointers[i])) {
                            val range = rangeOf(size)
                            for (j in pointers.indices) {
                                val ptr = pointers[j]
                                if (ptr.isConsumed() || RectUtils.isOutOfBounds(ptr, size, range)) {
                                    resetState(false)
                                    return
                                }
                            }
                            return  // Valid, keep going
                        }
                    }

                    // All released
                    val ptr = pointers[0]
                    ptr.consume()
                    dispatchRelease2(ptr.uptimeMillis, pressedPointer!!)
                    return
                }

                // Detect new press
                if (GestureDispatcher.isDownEvent(event, true, false)) {
                    val ptr = event.changes[0]
                    ptr.consume()
                    pressedPointer = ptr

                    if (enabled) {
                        val job = releaseJob
                        if (job != null && job.isActive) {
                            NodeLocals.current(this, UiLocals.viewConfiguration) as TouchSizing
                            // A press within 40 ms of the previous release is ignored
                            if (ptr.uptimeMillis - pressTimestamp < 40L) {
                                // Same 40 ms rule against pressTimestamp; pressDismissed makes
                                // dispatchRelease2 skip dispatchPress and the click.
                                pressDismissed = true
                                return
                            }
                            // pressCancelled lets the press be tracked but blocks onClick in
                            // dispatchRelease2.
                            pressCancelled = true
                            releaseJob?.cancel(null)
                            releaseJob = null
                        }
                        dragged = false
                        onPressDown2(ptr)
                    }
                }
            }
            LoadPhase.Final -> {
                if (pressedPointer != null && !dragged) {
                    for (ptr in event.changes) {
                        if (ptr.isConsumed() && ptr !== pressedPointer) {
                            resetState(false)
                            return
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * true clears the touch tracker's fields and cancels its jobs, and false does the same for the
     * pointer tracker. The other tracker is left untouched, and notifyReset receives the same
     * flag.
     */
    fun resetState(restartInput: Boolean) {
        if (restartInput) {
            downChange = null
            longPressJob?.cancel(null)
            longPressJob = null
            cancelJob?.cancel(null)
            cancelJob = null
            longPressPending = false
            stopped = false
            pressStartTime = -1L
            ignoreRelease = false
        } else {
            pressedPointer = null
            pressJob?.cancel(null)
            pressJob = null
            releaseJob?.cancel(null)
            releaseJob = null
            pressCancelled = false
            dragged = false
            pressTimestamp = -1L
            pressDismissed = false
        }
        notifyReset(restartInput)
    }

    /**
     * Unless disabled or ignored, reports the release, stores its time and clicks when neither
     * stopped nor longPressPending. pressStartTime and cancelJob survive for the next press's
     * check.
     */
    fun dispatchRelease(timestamp: Long, change: TouchSample) {
        if (enabled && !ignoreRelease) {
            dispatchPress(change.position, true)
            pressStartTime = timestamp
            if (!stopped && !longPressPending) {
                onClick.invoke()
            }
        }

        downChange = null
        ignoreRelease = false
        longPressPending = false
        longPressJob?.cancel(null)
        longPressJob = null
        stopped = false
    }

    /**
     * Pointer counterpart of dispatchRelease; pressTimestamp and releaseJob likewise survive for
     * the next press.
     */
    fun dispatchRelease2(timestamp: Long, ptr: ExpiryItem) {
        if (enabled && !pressDismissed) {
            dispatchPress(ptr.position, false)
            pressTimestamp = timestamp
            if (!dragged && !pressCancelled) {
                onClick.invoke()
            }
        }

        pressedPointer = null
        pressDismissed = false
        pressCancelled = false
        pressJob?.cancel(null)
        pressJob = null
        dragged = false
    }

    /**
     * Cancels every key press job and empties both key maps; runs on detach and on key input
     * reset.
     */
    fun cancelAllPresses() {
        pressJobs.forEachValue { it.cancel(null) }
        pressJobs.clear()
        interactions.forEachValue { throw NullPointerException() }
        interactions.clear()
    }

    class KeyPressEntry
}

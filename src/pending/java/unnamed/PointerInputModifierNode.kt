/*
 * Pointer-input node that runs its handler in a coroutine and feeds each incoming event, pass by
 * pass, to awaiters suspended inside withPointerInput blocks. onEvent records the bounds and the
 * Initial-pass event, starts the handler job lazily, dispatches the event, and keeps it while any
 * pointer is still down. Awaiters register in pendingAwaiters under lock, are copied into
 * activeAwaiters for each dispatch, and remove themselves when their block completes.
 * releaseResources synthesizes a release for pointers left pressed, while reset, pause, density
 * change and detach cancel the job, so the next event starts a new one.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.ui.input.pointer.CancelTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputResetException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.createCoroutine
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PointerInputModifierNode(
    private var key1: Any?,
    private var key2: Any?,
    private var pointerInputHandler: PointerInputEventHandler
) : Modifier.Node(), DismissibleScreen, PointerInputScope, Density {

    private var job: Job? = null
    /**
     * Replaced only on the Initial pass or by a synthesized release, so the Main and Final passes
     * of an event see the value the Initial pass set.
     */
    private var currentEvent: PointerEvent = PointerInputModifiers.EMPTY_POINTER_STATE
    private var pendingEvent: PointerEvent? = null
    private val pendingAwaiters = MutableVector<PointerAwaiter<*>>()
    /**
     * The lock is the pendingAwaiters vector itself, so synchronizing on it guards every change to
     * that vector.
     */
    private val lock = pendingAwaiters
    private val activeAwaiters = MutableVector<PointerAwaiter<*>>()
    /**
     * Packs the width into the upper 32 bits and the height into the lower 32 bits, as center
     * unpacks them.
     */
    private var size: Long = 0

    override val density: Float
        get() = ModifierNodeUtils.requireOwner(this).density.density

    override val fontScale: Float
        get() = ModifierNodeUtils.requireOwner(this).density.fontScale

    override val viewConfiguration: RectUtils
        get() = ModifierNodeUtils.requireOwner(this).viewConfiguration

    override fun onEvent(pointerEvent: PointerEvent, pass: LoadPhase, bounds: Long) {
        size = bounds

        if (pass == LoadPhase.Initial) {
            currentEvent = pointerEvent
        }

        // The launch is UNDISPATCHED, so the handler runs at once up to its first suspension and
        // registers its awaiters before dispatchEvent below delivers this same event.
        job ?: coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            with(pointerInputHandler) { this@PointerInputModifierNode.invoke() }
        }.also { job = it }

        dispatchEvent(pointerEvent, pass)

        // Keep the event only while some change has not yet gone up
        val allUp = pointerEvent.changes.all { PointerChangeUtils.changedToUp(it) }
        // For example, if one finger lifts while another stays down, the event is kept so
        // releaseResources can later release the remaining pointer.
        pendingEvent = if (allUp) null else pointerEvent
    }

    override fun onReset() {
        // Clearing job after the cancel lets the next onEvent launch a fresh handler.
        job?.cancel(PointerInputResetException())
        job = null
    }

    fun dispatchEvent(pointerEvent: PointerEvent, pass: LoadPhase) {
        synchronized(lock) {
            // The snapshot is taken under lock so that awaiters can add or remove themselves
            // during resumption without changing the vector being iterated; awaiters registered
            // mid-dispatch wait for the next call.
            activeAwaiters.addAll(activeAwaiters.size, pendingAwaiters)
        }
        try {
            when (pass) {
                LoadPhase.Initial, LoadPhase.Final -> {
                    activeAwaiters.forEach { awaiter ->
                        if (pass == awaiter.passType) {
                            // The slot is cleared before resuming so each suspension is resumed
                            // once, and awaiters waiting for a different pass are left untouched.
                            awaiter.awaitContinuation?.apply {
                                awaiter.awaitContinuation = null
                                resumeWith(Result.success(pointerEvent))
                            }
                        }
                    }
                }
                LoadPhase.Main -> {
                    // The main pass goes to the awaiters in reverse order
                    for (i in activeAwaiters.size - 1 downTo 0) {
                        val awaiter = activeAwaiters[i]
                        if (pass == awaiter.passType) {
                            awaiter.awaitContinuation?.apply {
                                awaiter.awaitContinuation = null
                                resumeWith(Result.success(pointerEvent))
                            }
                        }
                    }
                }
            }
        } finally {
            // Runs even if a resumption throws, so a stale snapshot is never reused by the next
            // dispatch.
            activeAwaiters.clear()
        }
    }

    override fun releaseResources() {
        val event = pendingEvent ?: return
        // When no change is pressed nothing is sent, and pendingEvent is left as it is.
        val anyPressed = event.changes.any { it.pressed }
        if (anyPressed) {
            // Each change is rebuilt with its positions unchanged, released and not consumed;
            // the on-screen positions reuse the local ones.
            val changes = arrayListOf<ShortClickHandler.AnchorInfo>().apply {
                repeat(event.changes.size) {
                    val change = event.changes[it]
                    add(
                        ShortClickHandler.AnchorInfo(
                            id = change.id,
                            previousPosition = change.previousPosition,
                            currentPosition = change.position,
                            consumedChanges = false,
                            pressure = change.pressure,
                            previousPositionOnScreen = change.previousPosition,
                            currentPositionOnScreen = change.position,
                            previousDown = change.pressed,
                            currentDown = false,
                            type = change.type
                        )
                    )
                }
            }
            val upEvent = PointerEvent(changes)
            // Set before dispatching so awaiters reading currentEvent see the synthetic release,
            // which then goes through the three passes in their normal order.
            currentEvent = upEvent
            dispatchEvent(upEvent, LoadPhase.Initial)
            dispatchEvent(upEvent, LoadPhase.Main)
            dispatchEvent(upEvent, LoadPhase.Final)
            // Clearing the event stops a second call from releasing the same pointers again.
            pendingEvent = null
        }
    }

    override fun onPause() {
        job?.cancel(PointerInputResetException())
        job = null
    }

    override fun onDensityChange() {
        onReset()
    }

    override fun onDetach() {
        onReset()
    }

    /**
     * The awaiter acts both as the block's receiver and as its completion, and the block starts
     * synchronously under lock until its first awaitEvent. When the block finishes,
     * awaiter.resumeWith removes the awaiter and resumes the caller. JVM monitors are reentrant,
     * so a block that finishes without suspending can remove itself while the lock is still held.
     */
    override suspend fun <R> withPointerInput(
        block: suspend AwaitPointerEventScope.() -> R
    ): R = suspendCancellableCoroutine { cont ->
        val awaiter = PointerAwaiter(cont)
        synchronized(lock) {
            pendingAwaiters += awaiter
            block.createCoroutine(receiver = awaiter, completion = awaiter)
                .resumeWith(Result.success(Unit))
        }
        // If the caller is cancelled, any awaitEvent still pending inside the block is cancelled
        // with the same cause.
        cont.invokeOnCancellation(CancelAwaiterHandler(awaiter))
    }

    private inner class PointerAwaiter<R>(
        private val resumeContinuation: CancellableContinuation<R>
    ) : AwaitPointerEventScope, Density, Continuation<R> {
        var awaitContinuation: CancellableContinuation<PointerEvent>? = null
        var passType = LoadPhase.Main

        /**
         * Records the wanted pass and the continuation, and only a dispatchEvent for that same
         * pass resumes it.
         */
        override suspend fun awaitEvent(pass: LoadPhase): PointerEvent {
            return suspendCancellableCoroutine { cont ->
                passType = pass
                awaitContinuation = cont
            }
        }

        override suspend fun <T> awaitWithTimeoutOrNull(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T? {
            // Only the timeout exception is turned into null, and every other failure propagates.
            return try {
                awaitWithTimeoutBlock(timeMillis, block)
            } catch (e: PointerEventTimeoutCancellationException) {
                null
            }
        }

        override suspend fun <T> awaitWithTimeoutBlock(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T {
            // A non-positive timeout immediately fails any awaitEvent already pending, and the
            // timer below is still launched.
            if (timeMillis <= 0L) awaitContinuation?.resumeWithException(PointerEventTimeoutCancellationException(timeMillis))
            // The timer coroutine runs in the node's scope and is cancelled in finally, whether
            // the block returns or throws.
            val upEvent = coroutineScope.launch(block = PointerTimeoutCoroutine(timeMillis, this, null))
            try {
                return block.invoke(this)
            } finally {
                upEvent.cancel(CancelTimeoutCancellationException)
            }
        }

        /**
         * The awaiter leaves pendingAwaiters under lock, and the caller is resumed after the lock
         * is released.
         */
        override fun resumeWith(result: Result<R>) {
            synchronized(lock) {
                pendingAwaiters -= this
            }
            resumeContinuation.resumeWith(result)
        }

        override val currentEvent: PointerEvent
            get() = this@PointerInputModifierNode.currentEvent

        override val density: Float
            get() = this@PointerInputModifierNode.density

        override val fontScale: Float
            get() = this@PointerInputModifierNode.fontScale

        override val viewConfiguration: RectUtils
            get() = ModifierNodeUtils.requireOwner(this@PointerInputModifierNode).viewConfiguration

        override val context: CoroutineContext
            get() = EmptyCoroutineContext

        override val size: Long
            get() = this@PointerInputModifierNode.size

        /**
         * Half of how far the touch size exceeds the node size on each axis, clamped at zero. For
         * example, a touch size of 48×48 on a node of 40×30 gives (4, 9), and a node of 60×60
         * gives (0, 0). Both results are packed as float bits.
         */
        override val center: Long
            get() = this@PointerInputModifierNode.toDpSize(ModifierNodeUtils.requireOwner(this@PointerInputModifierNode).viewConfiguration.touchSize).run {
                java.lang.Float.intBitsToFloat((this shr 32).toInt()).let { dpWidth ->
                    java.lang.Float.intBitsToFloat((this and 0xFFFFFFFF).toInt()).let { dpHeight ->
                        (this@PointerInputModifierNode.size shr 32).toInt().toFloat().let { entireWidth ->
                            (this@PointerInputModifierNode.size and 0xFFFFFFFF).toInt().toFloat().let { entireHeight ->
                                (maxOf(0f, dpWidth - entireWidth) / 2).let { paddingX ->
                                    (maxOf(0f, dpHeight - entireHeight) / 2).let { paddingY ->
                                        paddingX.toRawBits().toLong().shl(32) or
                                                (paddingY.toRawBits().toLong() and 0xFFFFFFFF)
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }

    private class CancelAwaiterHandler(
        val awaiter: PointerAwaiter<*>
    ) : Function1<Throwable?, Unit> {
        /**
         * Cancels the awaiter's pending awaitEvent and clears the slot so that later dispatches
         * skip it.
         */
        override fun invoke(cause: Throwable?) {
            awaiter.awaitContinuation?.cancel(cause)
            awaiter.awaitContinuation = null
        }
    }
}

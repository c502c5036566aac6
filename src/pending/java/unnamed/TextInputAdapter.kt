/*
 * Connects legacy text-input calls to a LegacyTextInputMethodRequest held in service. Starting
 * input launches a session job on the modifier node, and stopping cancels it. updateState pushes
 * each new TextFieldValue to the request and its live sessions, then either reports selection and
 * composition through imm.b or restarts input. Layout data is stored under the monitor lock, and
 * stylus signals travel through a lazily created shared flow.
 */
package unnamed

import android.graphics.Rect
import java.lang.ref.WeakReference
import androidx.compose.foundation.text.handwriting.isStylusHandwritingSupported
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.foundation.text.input.internal.toExtractedText
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class TextInputAdapter : LegacyPlatformTextInputServiceAdapter()
{
    /**
     * Job of the current input session; stopInput cancels it and sets it to null.
     */
    @JvmField
    var job: Job? = null

    /**
     * updateState, notifyFocusedRect and updateTextLayoutResult return early while this is null.
     */
    @JvmField
    var service: LegacyTextInputMethodRequest? = null

    @JvmField
    var signals: MutableSharedFlow<Unit>? = null

    override fun startInput()
    {
        // Without textInputModifierNode, nothing is launched and job keeps its previous value.
        val session = textInputModifierNode ?: return
        // This overload passes no initializer to ap; the four-argument startInput passes a yo
        // instance.
        job = session.launchTextInputSession(ap(null, this, session, null))
    }

    override fun stopInput()
    {
        // The job is cancelled and cleared first, then the signal flow (if it was ever created)
        // gets resetReplayCache().
        job?.cancel(null)
        job = null
        val flow = signalFlow()
        if (flow != null) {
            (flow as MutableSharedFlow<Unit>).resetReplayCache()
        }
    }

    override fun updateState(oldValue: TextFieldValue?, value: TextFieldValue)
    {
        val service = service ?: return
        // Example: when the selection is the same but the composition differs, selectionChanged is
        // still true.
        val sameSelection = service.h.selection == value.selection
        // Selection or composition moved, so the IME has to be told
        val selectionChanged = !(sameSelection && service.h.composition == value.composition)
        // The new value goes to service.h and to every session still reachable through its weak
        // reference; cleared references are skipped.
        service.h = value
        val nSessions = service.j.size
        for (i in 0 until nSessions)
        {
            val session = (service.j.get(i) as WeakReference<*>).get() as gwa?
            if (session != null) {
                session.g = value
            }
        }

        // Resets, under the same lock, the fields that updateTextLayoutResult fills.
        val monitor = service.m
        synchronized(monitor.c) {
            monitor.j = null
            monitor.l = null
            monitor.k = null
            monitor.m = null
            monitor.n = null
        }
        // With an equal value only the cursor report can be due. For example, selection 3..5
        // without a composition calls imm.b(3, 5, -1, -1).
        if (oldValue == value)
        {
            if (selectionChanged)
            {
                val imm = service.b
                val selectionStart = value.selection.min
                val selectionEnd = value.selection.max
                val composition = service.h.composition
                val compositionStart = if (composition != null) composition.min else -1
                val composition1 = service.h.composition
                imm.b(selectionStart, selectionEnd, compositionStart, if (composition1 != null) composition1.max else -1)
                return
            }
        }
        else
        {
            // Input restarts when the text changed, or when the selection is unchanged but
            // the composition differs. && binds tighter than ||.
            if (oldValue != null && (oldValue.text != value.text || oldValue.selection == value.selection && oldValue.composition != value.composition))
            {
                // Example: an old text "ab" and a new text "abc" take this path and restart input
                // instead of sending per-session updates.
                val imm = service.b
                imm.a().restartInput(imm.a)
                return
            }

            val sessionCount = service.j.size
            for (i in 0 until sessionCount)
            {
                val session = (service.j.get(i) as WeakReference<*>).get() as gwa?
                if (session != null) {
                    val inputState = service.h
                    val imm = service.b
                    // Only sessions with k set receive the value; extracted text is sent only when
                    // i is also set.
                    if (session.k)
                    {
                        session.g = inputState
                        if (session.i)
                        {
                            val token = session.h
                            val extractedText = inputState.toExtractedText()
                            imm.a().updateExtractedText(imm.a, token, extractedText)
                        }

                        val composition = inputState.composition
                        val selection = inputState.selection
                        val compositionStart = if (composition != null) composition.min else -1
                        val composition1 = inputState.composition
                        val compositionEnd = if (composition1 != null) composition1.max else -1
                        // A missing composition is reported as -1 for both ends.
                        imm.b(selection.min, selection.max, compositionStart, compositionEnd)
                    }
                }
            }
        }
    }

    override fun notifyFocusedRect(rect: androidx.compose.ui.geometry.Rect)
    {
        val service = service ?: return
        // Compose float coordinates are rounded to whole pixels; for example, a left of 10.6
        // becomes 11.
        service.l = Rect(
            rect.left.roundToInt(),
            rect.top.roundToInt(),
            rect.right.roundToInt(),
            rect.bottom.roundToInt()
        )
        // The rectangle is requested on screen only while service.j is empty, and a copy of the
        // stored rect is passed.
        if (service.j.isEmpty())
        {
            val focusedRect = service.l
            if (focusedRect != null) {
                service.a.requestRectangleOnScreen(Rect(focusedRect))
            }
        }
    }

    override fun startInput(r1: TextFieldValue, imeOptions: ImeOptions, onEditCommand: (List<EditCommand>) -> Unit, onImeActionPerformed: (ImeAction) -> Unit)
    {
        // yo is built before the node check, so it exists even when no session is launched.
        val initializer = yo(r1, this, imeOptions, onEditCommand, onImeActionPerformed)
        val session = textInputModifierNode ?: return
        job = session.launchTextInputSession(ap(initializer, this, session, null))
    }

    override fun updateTextLayoutResult(
        value: TextFieldValue,
        newImeOptions: OffsetMapping,
        imeAction: TextLayoutResult,
        newImeAction: (Matrix) -> Unit,
        state: androidx.compose.ui.geometry.Rect,
        editText: androidx.compose.ui.geometry.Rect
    )
    {
        val service = service ?: return
        val monitor = service.m
        synchronized(monitor.c)
        {
            // Stores the five arguments into j, l, k, m and n by position, whatever their
            // parameter names; a() runs only when e or d is set.
            monitor.j = value
            monitor.l = newImeOptions
            monitor.k = imeAction
            monitor.m = state
            monitor.n = editText
            if (monitor.e || monitor.d)
            {
                monitor.a()
            }
        }
    }

    override fun startStylusHandwriting()
    {
        // A no-op when isStylusHandwritingSupported is false, because no flow is ever created then.
        val flow = signalFlow()
        if (flow != null) {
            (flow as MutableSharedFlow<Unit>).tryEmit(Unit)
        }
    }

    // Created lazily, and only when isStylusHandwritingSupported is set
    fun signalFlow(): oe8<Unit>?
    {
        // Once created, the flow is cached in signals and returned on every later call.
        val existing = signals
        if (existing != null) {
            return existing
        }
        if (!isStylusHandwritingSupported)
        {
            return null
        }

        val created: MutableSharedFlow<Unit> = b5c.b(0, 2, BufferOverflow.DROP_LATEST)
        signals = created
        return created
    }
}

package unnamed

import android.graphics.Rect
import java.lang.ref.WeakReference
import kotlinx.coroutines.channels.BufferOverflow

class TextInputAdapter : c47()
{
    @JvmField
    var job: nf6? = null

    @JvmField
    var service: l47? = null

    @JvmField
    var signals: z4c<Unit>? = null

    override fun a()
    {
        // Without session a, nothing is launched and job keeps its previous value.
        val session = a ?: return
        job = session.D(ap(null, this, session, null))
    }

    override fun b()
    {
        // The job is cancelled and cleared first, then the signal flow (if it was ever created)
        // gets e().
        job?.cancel(null)
        job = null
        val flow = signalFlow()
        if (flow != null) {
            (flow as z4c<Unit>).e()
        }
    }

    override fun c(oldValue: wqd?, value: wqd)
    {
        val service = service ?: return
        // Selection and composition are compared against the old service state before service.h is
        // overwritten.
        val sameSelection = qsd.b(service.h.b, value.b)
        // Selection or composition moved, so the IME has to be told
        val selectionChanged = !(sameSelection && s96.a(service.h.c, value.c))
        service.h = value
        val nSessions = service.j.size
        for (i in 0 until nSessions)
        {
            // Sessions whose WeakReference has been cleared are skipped.
            val session = (service.j.get(i) as WeakReference<*>).get() as gwa?
            if (session != null) {
                session.g = value
            }
        }

        val monitor = service.m
        // Values that h() stored are cleared under the same lock, monitor.c, that h() uses to
        // write them.
        synchronized(monitor.c) {
            monitor.j = null
            monitor.l = null
            monitor.k = null
            monitor.m = null
            monitor.n = null
        }
        // Equal values only report selection and composition movement through imm.b. A missing
        // composition is sent as -1 for both ends.
        if (s96.a(oldValue, value))
        {
            if (selectionChanged)
            {
                val imm = service.b
                val selectionStart = qsd.f(value.b)
                val selectionEnd = qsd.e(value.b)
                val composition = service.h.c
                val compositionStart = if (composition != null) qsd.f(composition.a) else -1
                val composition1 = service.h.c
                imm.b(selectionStart, selectionEnd, compositionStart, if (composition1 != null) qsd.e(composition1.a) else -1)
                return
            }
        }
        else
        {
            // Input restarts when the text (a.b) changed, or when the selection is unchanged but
            // the composition differs. && binds tighter than ||.
            if (oldValue != null && (!s96.a(oldValue.a.b, value.a.b) || qsd.b(oldValue.b, value.b) && !s96.a(oldValue.c, value.c)))
            {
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
                    // Only sessions with k set receive the new state. Extracted text is pushed
                    // only when i is also set.
                    if (session.k)
                    {
                        session.g = inputState
                        if (session.i)
                        {
                            val token = session.h
                            val extractedText = os5.a(inputState)
                            imm.a().updateExtractedText(imm.a, token, extractedText)
                        }

                        val composition = inputState.c
                        val selection = inputState.b
                        val compositionStart = if (composition != null) qsd.f(composition.a) else -1
                        val composition1 = inputState.c
                        val compositionEnd = if (composition1 != null) qsd.e(composition1.a) else -1
                        imm.b(qsd.f(selection), qsd.e(selection), compositionStart, compositionEnd)
                    }
                }
            }
        }
    }

    override fun e(rect: androidx.compose.ui.geometry.Rect)
    {
        val service = service ?: return
        // The rect is always stored. It is requested on screen only while no session is
        // registered.
        service.l = Rect(
            lw7.b(rect.a),
            lw7.b(rect.b),
            lw7.b(rect.c),
            lw7.b(rect.d)
        )
        if (service.j.isEmpty())
        {
            val focusedRect = service.l
            if (focusedRect != null) {
                service.a.requestRectangleOnScreen(Rect(focusedRect))
            }
        }
    }

    override fun g(r1: wqd, imeOptions: lt5, onEditCommand: tnd, onImeActionPerformed: r06)
    {
        val initializer = yo(r1, this, imeOptions, onEditCommand, onImeActionPerformed)
        val session = a ?: return
        job = session.D(ap(initializer, this, session, null))
    }

    override fun h(
        value: wqd,
        newImeOptions: t09,
        imeAction: asd,
        newImeAction: und,
        state: androidx.compose.ui.geometry.Rect,
        editText: androidx.compose.ui.geometry.Rect
    )
    {
        val service = service ?: return
        val monitor = service.m
        synchronized(monitor.c)
        {
            monitor.j = value
            monitor.l = newImeOptions
            monitor.k = imeAction
            monitor.m = state
            monitor.n = editText
            // monitor.a runs only when e or d is set. Otherwise the values wait until something
            // reads them.
            if (monitor.e || monitor.d)
            {
                monitor.a()
            }
        }
    }

    override fun i()
    {
        // A no-op when c6d.a is false, because no flow is ever created then.
        val flow = signalFlow()
        if (flow != null) {
            (flow as z4c<Unit>).a(Unit)
        }
    }

    // Created lazily, and only when c6d.a is set
    fun signalFlow(): oe8<Unit>?
    {
        val existing = signals
        if (existing != null) {
            return existing
        }
        if (!c6d.a)
        {
            return null
        }

        // With DROP_LATEST, signals that arrive while the buffer is full are dropped instead of
        // queued.
        val created: z4c<Unit> = b5c.b(0, 2, BufferOverflow.DROP_LATEST)
        signals = created
        return created
    }
}

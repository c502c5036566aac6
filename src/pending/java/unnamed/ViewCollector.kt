/*
 * Provides a view-bound input session that runs in the coroutine context of the given scope.
 * collectWith never returns normally: it suspends in a child scope running SessionScopeBlock,
 * which receives the initializer, a redirection collector and the shared pendingJob reference.
 */
package unnamed

import android.view.View

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ViewCollector(
    private val view: View,
    val dispatcher: ReferenceHolder,
    val scope: CoroutineScope
) : ViewInputSession, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun getView(): View = view

    val pendingJob = AtomicReference<SessionHandle<InputSessionState>?>(null)

    override suspend fun collectWith(request: InputMethodRequest): Nothing {
        val initializer = SessionInitializer(request, this)
        val collector = ClientRedirectionCollector(this, null)

        coroutineScope(SessionScopeBlock(initializer, pendingJob, collector, null))
    }
}

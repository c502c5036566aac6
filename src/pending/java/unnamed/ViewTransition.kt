package unnamed

import android.view.View

/**
 * Pairs a view with a suspend-style animate step that takes a saver and a continuation.
 */
interface ViewTransition {
    fun animate(transition: DefaultSaver, continuation: ContinuationImpl): CoroutineSingletons

    fun getView(): View
}

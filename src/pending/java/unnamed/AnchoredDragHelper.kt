/*
 * Provides static helpers for running a scoped drag and testing whether a text has spans of a
 * given type.
 */
package unnamed

import android.text.Spanned
import androidx.compose.material3.internal.AnchoredDragFinishedSignal

open class AnchoredDragHelper {
    companion object {
        @JvmStatic
        suspend fun runScoped(
            supplier: Function0<Any?>,
            action: Function2<Any?, Any?, Any?>
        ) {
            try {
                // The supplier and action are wrapped in a ScopedDrag and run through ScopeRunner.
                // A finished-drag signal ends the call normally, and any other exception
                // propagates.
                ScopeRunner.runInScope(
                    ScopedDrag(
                        supplier,
                        action,
                        null
                    )
                )
            } catch (e: AnchoredDragFinishedSignal) {
                // The drag has finished; nothing left to do.
            }
        }

        @JvmStatic
        fun hasSpan(spanned: Spanned, type: Class<*>): Boolean {
            // The result is true when the first span transition of that type comes before the end
            // of the text, meaning at least one such span exists.
            return spanned.nextSpanTransition(-1, spanned.length, type) != spanned.length
        }
    }

    open fun onDragDelta(
        path: ShadowPath,
        f: Float,
        f1: Float
    ) {
        throw NullPointerException()
    }
}

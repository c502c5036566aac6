/*
 * Turns a ResourcesCompat font callback into a coroutine result: a retrieved typeface resumes the
 * waiting continuation, and a failure cancels it with an IllegalStateException naming the request
 * and the reason code.
 */
package unnamed

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class ContinuationFontCallback(
    private val continuation: CancellableContinuation<Typeface>,
    private val request: RequestedFont
) : ResourcesCompat.FontCallback() {

    override fun onFontRetrieved(typeface: Typeface) {
        continuation.resume(typeface)
    }

    override fun onFontRetrievalFailed(reason: Int) {
        continuation.cancel(
            IllegalStateException(
                "Unable to load font $request (reason=$reason)"
            )
        )
    }
}

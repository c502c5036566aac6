/*
 * Answers a scroll-capture request for a Compose root view. It collects candidates from the
 * semantics tree, sorts them with two selectors and takes the last one. For that candidate it
 * builds a session tied to a scope over the given coroutine context. It then takes the candidate's
 * bounds from its layout owner and the viewport size, and hands a ScrollCaptureTarget to the
 * consumer. When there are no candidates, the consumer is never called.
 */
package unnamed

import android.graphics.Point
import android.view.ScrollCaptureTarget
import androidx.compose.runtime.mutableStateOf
import java.util.Arrays
import java.util.function.Consumer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class ScrollCaptureDispatcher {
    val scrollCaptureActive = mutableStateOf(false)

    fun dispatchScrollCapture(
        view: ComposeRootView,
        semanticsOwner: SemanticsTreeOwner,
        coroutineContext: CoroutineContext,
        consumer: Consumer<ScrollCaptureTarget>
    ) {
        // The backing array starts with 16 slots; collectCandidates appends each candidate found
        // through add, starting from the root that semanticsOwner.create() returns.
        val candidateList = CandidateList(arrayOfNulls<ScrollCaptureCandidate>(16))
        SemanticsTraverser.collectCandidates(semanticsOwner.create(), 0, candidateList::add)

        val candidates = candidateList.elements
            .takeIf { candidateList.size > 0 }
            ?.apply {
                val comparators = arrayOf(
                    PrimarySortSelector.instance, SecondarySortSelector.instance
                )
                val comparator = SelectorComparator(comparators)
                // Only the first size slots are sorted, because the rest of the backing array can
                // still hold nulls.
                Arrays.sort(this, 0, candidateList.size, comparator)
            }
            ?.takeIf { candidateList.size > 0 || candidateList.elements[candidateList.size - 1] != null }
            ?.let { candidateList.elements[candidateList.size - 1] }


        if (candidates == null) {
            return
        } else {
            val viewportBounds = candidates.viewportBoundsInWindow
            // The session's work runs in a new scope built over the caller's coroutine context.
            val scope = CoroutineScope(coroutineContext)
            val session2 = ScrollCaptureSession(
                node = candidates.node,
                scrollBounds = viewportBounds,
                coroutineScope = scope,
                scrollCaptureDispatcher = this,
                view = view
            )
            val coordinates = candidates.coordinates
            val offset = LayoutNodeUtils.ownerOf(coordinates).boundsOf(coordinates, true)
            val point = RectUtils.toRectF(offset)

            val packedSize = viewportBounds.packedSize()
            val rect = RectConverter.toRect(point)
            // The upper 32 bits of the packed value become x and the lower 32 bits become y; for
            // example, (5 shl 32) or 7 gives the point (5, 7).
            val point2 = Point(
                (packedSize shr 32).toInt(),
                (packedSize and 4294967295L).toInt()
            )
            val target = ScrollCaptureTarget(view, rect, point2, session2)
            // The scroll bounds come from the viewport bounds, separately from the rect given to
            // the constructor.
            target.setScrollBounds(RectConverter.toRect(viewportBounds))


            return consumer.accept(target)
        }
    }
}

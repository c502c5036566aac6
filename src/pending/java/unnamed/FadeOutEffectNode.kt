/*
 * Draw modifier that replays a colour fade over its content each time the observed state value
 * changes. onAttach watches state and drives three animatables, and onEvent reads their current
 * values to build the colour filter and alpha of a layer that the content is drawn into.
 */
package unnamed

import android.graphics.ColorMatrixColorFilter
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class FadeOutEffectNode(host: HostState, duration: Int) : DrawModifierNode, Modifier.Node() {
    var state: ObservableState<out Any> = host
    var duration = duration

    private val redAnimatable = Animatable(1f)
    private val greenAnimatable = Animatable(1f)
    private val blueAnimatable = Animatable(1f)

    private val matrix = ColorMatrix()
    private val paint = PaintHolder()

    override fun onAttach() {
        nodeScope().launch {
            snapshotFlow { state.value }
                .collectLatest {
                    redAnimatable.snapTo(1f)
                    greenAnimatable.snapTo(1f)
                    blueAnimatable.snapTo(1f)

                    // The three phases last duration/2, duration*3/4 and duration, using integer
                    // division, so 400 gives 200, 300 and 400, and 5 gives 2, 3 and 5.
                    // coroutineScope waits for all three.
                    coroutineScope {
                        launch { redAnimatable.animateTo(0f, createTweenSpec(duration / 2)) }
                        launch { greenAnimatable.animateTo(0.8f, createTweenSpec(duration * 3 / 4)) }
                        launch { blueAnimatable.animateTo(0f, createTweenSpec(duration)) }
                    }
                }
        }
    }

    override fun onEvent(event: NodeDrawScope) {
        val canvasScope = event.drawScope

        val alpha = redAnimatable.value
        val greenDelta = greenAnimatable.value
        val blueDelta = blueAnimatable.value

        // Once the red animatable reaches 0, nothing is drawn, not even the content.
        if (alpha > 0) {
            // In the 20-value array passed to ColorMatrixColorFilter, indices 4, 9 and 14 are the
            // red, green and blue offsets. With green at 0.8 each offset is 0.2 * 255 = 51.
            matrix.values[4] = (1 - greenDelta) * 255f
            matrix.values[9] = (1 - greenDelta) * 255f
            matrix.values[14] = (1 - greenDelta) * 255f
            applySaturation(matrix, blueDelta)

            val filter = MatrixColorFilter(ColorMatrixColorFilter(matrix.values))
            filter.colorMatrix = matrix

            val targetPaint = paint
            targetPaint.setColorFilter(filter)
            targetPaint.setAlpha(alpha)

            // Content drawn between saveLayer and restore is composited through paint's filter and
            // alpha.
            canvasScope.drawContext.canvas().saveLayer(rectOf(0L, canvasScope.size()), paint)
            event.drawContent()
            canvasScope.drawContext.canvas().restore()
        }
    }
}

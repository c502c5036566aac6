/*
 * Computes a size for the view of a SizeModifierNode as a LongPair of packed pixel size and dp
 * size. When PackedSize.equalsPacked(0L, 0L) holds, it walks the view's context back to the
 * nearest Activity, InputMethodService or Application. From that context it takes window metrics;
 * without one, it falls back to the configuration's screen size in dp. Otherwise it returns a zero
 * pixel size paired with its dp conversion.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.inputmethodservice.InputMethodService

class ViewSizeComputation(@JvmField val node: SizeModifierNode) : IntArgLambdaBase(0), Function0<Any> {

    override fun invoke(): Any {
        val isZeroSize = PackedSize.equalsPacked(0L, 0L)
        val view = node.view
        if (isZeroSize) {
            val context = view.context
            var windowContext: Context? = context
            // Unwraps the context until an Activity, InputMethodService or Application is found.
            while (true) {
                if (windowContext is ContextWrapper) {
                    if (windowContext is Activity || windowContext is InputMethodService
                            || windowContext is Application) {
                        break
                    }
                    if (windowContext.baseContext != null) {
                        windowContext = windowContext.baseContext
                        continue
                    }
                }
                // Reached for a non-wrapper context, or for a wrapper whose base context is null.
                // Both mean no window context was found.
                windowContext = null
                break
            }
            val size: LongPair
            if (windowContext != null) {
                val calculator = MetricsCalculator.Defaults.calculator
                val metrics = calculator.computeMetrics(windowContext)
                // For example, bounds of 1080 by 2400 pack to (1080 shl 32) or 2400. The mask
                // keeps a negative height from spilling into the high bits.
                val width = metrics.bounds().width()
                // Width in the high 32 bits, height in the low 32 bits.
                val packedSize = (metrics.bounds().height().toLong() and 0xffffffffL) or (width.toLong() shl 32)
                val dpSize = ContentUtils.createFontScaledDensity(windowContext).toDpSize(DensityUtils.toSize(packedSize))
                size = LongPair(packedSize, dpSize)
            } else {
                val configuration = context.resources.configuration
                val density = ContentUtils.createFontScaledDensity(context)
                // The dp size is packed first and then converted to pixels. The result holds float
                // bits, with width high and height low.
                val dpSize = DpSizePacking.pack(configuration.screenWidthDp, configuration.screenHeightDp)
                val pixelSize = density.toPixelSize(dpSize)
                // Converts the float components to whole pixels and repacks them.
                val width = Float.fromBits((pixelSize shr 32).toInt()).toInt()
                // For example, pixel floats 1080.7 and 2400.0 truncate to 1080 and 2400 and pack
                // as (1080 shl 32) or 2400.
                val packedSize = (Float.fromBits((pixelSize and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL) or
                        (width.toLong() shl 32)
                size = LongPair(packedSize, dpSize)
            }
            return size
        }
        // A zero pixel size is paired with its dp conversion from the view's own context.
        val dpSize = ContentUtils.createFontScaledDensity(view.context).toDpSize(DensityUtils.toSize(0L))
        return LongPair(0L, dpSize)
    }
}

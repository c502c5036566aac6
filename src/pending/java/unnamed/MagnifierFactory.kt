package unnamed

import android.view.View
import android.widget.Magnifier

/**
 * Creates magnifier handles, each wrapping a platform Magnifier built for the given view; create
 * uses only the view argument. isSupported reports false.
 */
object MagnifierFactory : MagnifierFactoryBase {
    override fun isSupported(): Boolean = false

    override fun create(
        view: View,
        useTextDefault: Boolean,
        selectDragGesturesEnabled: Long,
        magnifierCenter: Float,
        cornerRadius: Float,
        elevation: Boolean,
        clippingEnabled: Density,
        defaultSize: Float
    ): ContextMenuContent {
        return MagnifierImpl(
            Magnifier(view)
        )
    }

    open class MagnifierImpl(
        val magnifier: Magnifier
    ) : ContextMenuContent {

        // Width in the high 32 bits, height in the low 32 bits
        final override fun getDuration(): Long =
            (magnifier.width.toLong() shl 32) or (magnifier.height.toLong() and 0xffffffffL)

        /**
         * Reads the first long as two raw float bit patterns, x from the high 32 bits and y from
         * the low 32 bits, and passes them to show. This matches the packing used by getDuration.
         */
        override fun seek(l: Long, l1: Long, f: Float) {
            magnifier.show(
                Float.fromBits((l shr 32).toInt()),
                Float.fromBits((l and 0xffffffffL).toInt())
            )
        }

        final override fun pause() {
            magnifier.update()
        }

        final override fun dismiss() {
            magnifier.dismiss()
        }
    }
}

/*
 * Receives text selection events; drag, tap and handle-move callbacks do nothing by default, but
 * handle visibility must be implemented.
 */
package unnamed

interface TextSelectionObserver {
    class Unspecified {
        companion object {
            /**
             * All four values are NaN, marking the params as unspecified.
             */
            val UNSPECIFIED: RawParams =
                RawParams(Float.NaN, Float.NaN, Float.NaN, Float.NaN)
        }
    }

    fun onDragStart(value: OnAttachCoroutine) {
    }

    fun onTap(info: TapInfo) {
    }

    fun onHandlesMoved(params: RawParams) {
    }

    fun setHandlesVisible(visible: Boolean)
    fun areHandlesVisible(): Boolean
}

/*
 * Holds one back gesture's touch point, progress, swipe edge and frame time as plain values. It
 * can be built from a BackEventData or from the platform BackEvent.
 */
package unnamed

import android.os.Build
import android.window.BackEvent

public class BackEventCompat(
    public val touchX: Float,
    public val touchY: Float,
    public val progress: Float,
    public val swipeEdge: Int,
    public val frameTimeMillis: Long,
) {
    public constructor (
        backEvent: BackEventData,
    ) : this (
        touchX = backEvent.touchX,
        touchY = backEvent.touchY,
        progress = backEvent.progress,
        swipeEdge = backEvent.swipeEdge,
        frameTimeMillis = backEvent.frameTimeMillis,
    )

    /**
     * The frame time is read from the platform event only on API 36 and above. Below that it is 0,
     * so callers cannot tell a missing time from a real 0.
     */
    public constructor (
        backEvent: BackEvent,
    ) : this (
        backEvent.touchX,
        backEvent.touchY,
        backEvent.progress,
        backEvent.swipeEdge,
        frameTimeMillis =
            if (Build.VERSION.SDK_INT >= 36) backEvent.frameTimeMillis else 0L,
    )

    override fun toString(): String =
        "BackEventCompat(touchX=$touchX, touchY=$touchY, progress=$progress, " +
                "swipeEdge=$swipeEdge, frameTimeMillis=$frameTimeMillis)"
}

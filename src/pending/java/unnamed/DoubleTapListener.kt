/*
 * Sends a double tap to the holder's like action, but only while its react container is enabled.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent

class DoubleTapListener(private val holder: SologramFeedHolder) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (holder.binding.doReactionContainer.isEnabled)
            holder.doLike()
        return super.onDoubleTap(e)
    }
}

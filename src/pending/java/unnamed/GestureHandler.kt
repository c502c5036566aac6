/*
 * Holds a gesture detector whose listener receives this handler, along with the callback and
 * mutable state flags.
 */
package unnamed

import android.content.Context
import android.view.GestureDetector

class GestureHandler(context: Context, val callback: GestureCallback) {

    val gestureDetector =
        GestureDetector(
            context,
            GestureListener(this),
        )

    var state = 0
    var active = false
}

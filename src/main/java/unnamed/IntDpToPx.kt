package unnamed

import android.content.res.Resources
import kotlin.math.roundToInt

/** This many dp in pixels of the screen's density, rounded. */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

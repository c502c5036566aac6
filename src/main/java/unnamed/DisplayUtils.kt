@file:JvmName("DisplayUtils")

package unnamed

import android.content.res.Resources

/** [dp] density-independent pixels in pixels of this screen. */
fun dpToPx(dp: Number): Int = (dp.toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Number.dpToPx: Int
    get() = dpToPx(this)

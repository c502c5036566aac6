package unnamed

import android.view.View

/**
 * Works in place: the points array is both the input and the result.
 */
interface PointTransformer {
    // Transforms the coordinates of [view] held in [points].
    fun transformPoints(view: View, points: FloatArray)
}

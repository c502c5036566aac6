/*
 * Wraps View calls that need API 28 or later; callers must check the SDK version first.
 */
package unnamed

import android.view.View
import androidx.annotation.RequiresApi

internal object ViewHelper {
    @RequiresApi(28)
    fun resetPivot(view: View) {
        view.resetPivot()
    }

    @RequiresApi(28)
    fun setAmbientShadow(value: Int, view: View) {
        view.setOutlineAmbientShadowColor(value)
    }

    @RequiresApi(28)
    fun setSpotShadow(value: Int, view: View) {
        view.setOutlineSpotShadowColor(value)
    }
}

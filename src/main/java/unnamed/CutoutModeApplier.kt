/*
 * Sets the given window params to always lay out into display cutout areas; one shared instance
 * serves all callers.
 */
package unnamed

import android.view.WindowManager

class CutoutModeApplier {
    companion object {
        val instance = CutoutModeApplier()
    }

    fun enableCutoutMode(params: WindowManager.LayoutParams) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}

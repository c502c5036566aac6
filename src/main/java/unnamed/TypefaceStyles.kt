package unnamed

import android.graphics.Typeface

/** The app's regular and bold faces that do not follow the user's font scale. */
class TypefaceStyles {
    val typefaceExceptScaling: Typeface = Typeface.DEFAULT
    val typefaceExceptScalingBold: Typeface = Typeface.DEFAULT_BOLD

    object Holder {
        @JvmField
        val instance = TypefaceStyles()
    }
}

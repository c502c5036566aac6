package unnamed

import android.graphics.Typeface

/** The app's text faces by weight: regular, medium and bold. */
class FontProvider {
    val regular: Typeface = Typeface.DEFAULT
    val medium: Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    val bold: Typeface = Typeface.DEFAULT_BOLD

    object Holder {
        @JvmField
        val typefaces = FontProvider()
    }
}

/*
 * Creates typefaces from a style and weight, either as defaults or from a selectable option, and
 * each method may return null.
 */
package unnamed

import android.graphics.Typeface

interface PlatformTypefaces {
    fun createDefaultTypeface(fontStyle: Int, fontWeight: FontWeight): Typeface?

    fun createTypeface(
        option: SelectableOption,
        fontWeight: FontWeight,
        fontStyle: Int
    ): Typeface?
}

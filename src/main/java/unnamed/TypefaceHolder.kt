/*
 * Wraps one Typeface in an object for holding and passing.
 */
package unnamed

import android.graphics.Typeface

internal class TypefaceHolder(val typeface: Typeface)

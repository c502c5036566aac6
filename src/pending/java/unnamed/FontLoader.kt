package unnamed

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads a ResourceFont's typeface through FontResources, either by suspending until its callback
 * answers or on the calling thread.
 */
class FontLoader(context: Context) {
    val appContext: Context = context.applicationContext

    /**
     * Suspending function that loads the [Typeface] of a [ResourceFont] through [FontResources.loadFont].
     *
     * @param mt The font to load.
     *
     * @return [Typeface] that matches [mt], or null if [mt] is of an unknown type.
     */
    suspend fun loadTypeface(mt: ItemSource): Typeface? {
        val typeface: Typeface? = when (mt) {
            is AbstractMarker -> throw NullPointerException()

            is ResourceFont -> {
                val id = mt.resId

                // Suspends until ContinuationFontCallback resumes cont with the loaded typeface or
                // a failure.
                suspendCancellableCoroutine<Typeface?> { cont ->
                    val callback = ContinuationFontCallback(cont, mt)
                    // A restricted context fails the callback with -4 right away instead of
                    // starting a load.
                    if (appContext.isRestricted) {
                        callback.callbackFailAsync(-4, null)
                    } else {
                        FontResources.loadFont(
                            /* context = */ appContext,
                            /* id = */ id,
                            /* value = */ TypedValue(),
                            /* style = */ Typeface.NORMAL,
                            /* fontCallback = */ callback,
                            false,
                            false
                        )
                    }
                }
            }

            else -> {
                // Unknown font types are reported through ArgumentChecks.fail and give null.
                ArgumentChecks.fail(mt, "Unknown font type: ")
                return null
            }
        }
        // Only a ResourceFont can reach this cast: the other branches either throw or return.
        val style = (mt as ResourceFont).style
        // Variation settings are applied only from API 26; older devices get the typeface
        // unchanged.
        if (Build.VERSION.SDK_INT >= 26) {
            return TypefaceVariations.withVariationSettings(typeface, style, appContext)
        }
        return typeface
    }

    /**
     * Function that loads the [Typeface] of a [ResourceFont] on the calling thread.
     *
     * @param mt The font to load.
     *
     * @return [Typeface] that matches [mt], or null if [mt] is of an unknown type.
     */
    fun createTypeface(mt: ItemSource): Typeface? {
        return when (mt) {
            is AbstractMarker -> throw NullPointerException()
            is ResourceFont -> {
                // Loads on the calling thread, so this call blocks until FontResources returns.
                val typeface = FontResources.getFont(mt.resId, appContext)
                val style = mt.style
                if (Build.VERSION.SDK_INT >= 26) {
                    TypefaceVariations.withVariationSettings(typeface, style, appContext)
                } else {
                    typeface
                }
            }
            else -> null
        }
    }
}

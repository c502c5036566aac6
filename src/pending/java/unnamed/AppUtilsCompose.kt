/*
 * Remembers a saveable state holder for Compose and formats packed ARGB colors as CSS-style rgba
 * strings, alongside a keyed composable lambda and an empty element array. The holder is created
 * once per composition slot, then linked to whichever saveable registry is current.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.graphics.Color
import androidx.compose.runtime.Composer
import java.util.Locale

/* Compose pieces that stood in AppUtils.kt beside its injectors (copies of library internals). */

@JvmField
val defaultRequestOptions: KeyedComposableLambda =
    KeyedComposableLambda(
        862616017,
        DefaultRequestOptionsContent(),
        false,
    )

@JvmField
val EMPTY_ARRAY: Array<Element> = arrayOf()

fun rememberStateHolder(composer: Composer): SaveableStateHolderImpl {
    composer.startReplaceGroup(1967007413)
    val inputs = arrayOf<Any?>()
    var init = composer.rememberedValue()
    // Composer.Empty marks the first composition, so one ViewStateHolder is stored and reused on
    // recomposition.
    if (init === Composer.Empty) {
        init = ViewStateHolder()
        composer.updateRememberedValue(init)
    }
    // Restores the holder through its saver, then links it to the current registry.
    val stateHolder = StateFactoryImpl.rememberSaveable(
        inputs,
        SaveableStateHolderImpl.SAVER,
        init as Function0<*>,
        composer,
        384
    ) as SaveableStateHolderImpl
    // The registry is reassigned on every call, so the holder tracks the current
    // LocalSaveableRegistry value.
    stateHolder.registry = composer.consume(LocalSaveableRegistry.local) as SaveableRegistryEntry
    composer.endReplaceGroup()
    return stateHolder
}

fun Int.toRgbaString(): String {
    val format = ColorFormat.defaultFormat
    // Example: 0x80FF0000 gives "rgba(255,0,0,0.502)" because 128/255 is about 0.502; Locale.US
    // keeps the decimal point a dot.
    val str = String.format(
        Locale.US, "rgba(%d,%d,%d,%.3f)",
        Color.red(this),
        Color.green(this),
        Color.blue(this),
        Color.alpha(this) / 255.0
    )
    return str
}

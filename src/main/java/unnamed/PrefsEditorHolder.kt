@file:JvmName("PrefsEditorHolder")

package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.Composer

/**
 * Reading this before it is assigned throws UninitializedPropertyAccessException.
 */
lateinit var disSetEditor: SharedPreferences.Editor

fun effect(composer: Composer, block: (Any?) -> Unit) {
	// The block gets the current node as this; the Unit value carries nothing.
	composer.apply<Unit, Any?>(Unit) { block(this) }
}

// Stores the value and applies the block only when inserting or when the value changed.
fun rememberAndUpdate(block: (Any?, Any?) -> Unit, composer: Composer, value: Any?) {
    if (!composer.inserting && composer.rememberedValue() == value) {
        return
    }
    composer.updateRememberedValue(value)
    composer.apply(value, block)
}

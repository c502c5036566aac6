package unnamed

import androidx.compose.ui.Modifier

fun Modifier.ifEnabled(
    enabled: Boolean,
    itemState: ItemState,
): Modifier {
    // When disabled, chaining Modifier.Companion adds no behaviour.
    val mod = this then if (enabled) {
        ItemStateModifier(itemState)
    } else {
        Modifier.Companion
    }
    return mod
}

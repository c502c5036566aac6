package unnamed

fun Modifier2.ifEnabled(
    enabled: Boolean,
    itemState: ItemState,
): Modifier2 {
    // When disabled, chaining Modifier2.Companion adds no behaviour.
    val mod = this then if (enabled) {
        ItemStateModifier(itemState)
    } else {
        Modifier2.Companion
    }
    return mod
}

package unnamed

/**
 * Holds a fixed set of two integer key codes, exposed to Java as a static field.
 */
object KeyCodeDefaults {
    @JvmField
    val defaultKeyCodes: Set<Int> = setOf(7, 20)
}

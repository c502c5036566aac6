package unnamed

/**
 * DefaultTest is a compile-time constant; DefaultStyle is read at runtime.
 */
object TextDefaults {
    val DefaultStyle = TypographyStyle.BodyLarge
    const val DefaultTest = 0
}

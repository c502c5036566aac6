package unnamed

/**
 * First use of this object, even reading DEFAULT_INDEX, runs the init block. DefaultTest is a
 * compile-time constant; DefaultStyle is read at runtime.
 */
object TextDefaults {
  @JvmField val DEFAULT_INDEX = 0
  val DefaultStyle = TypographyStyle.BodyLarge
  const val DefaultTest = 0

  init {
    // reads the key only to load its class
    TypographyKey.BodyLarge
  }
}

package unnamed

/**
 * First use of this object, even reading DEFAULT_INDEX, runs the init block.
 */
object TextDefaults {
  @JvmField val DEFAULT_INDEX = 0

  init {
    // reads the key only to load its class
    TypographyKey.BodyLarge
  }
}

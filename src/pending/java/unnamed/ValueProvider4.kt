package unnamed

/**
 * A modifier element that provides a value.
 */
interface ValueProvider : Modifier2.Element {
  /**
   * Returns the provided value.
   */
  fun provideValue(): Any?
}

package unnamed

object Defaults3 {

  const val DEFAULT = 0

  init {
    // Runs on first access to Defaults3; reading the const DEFAULT never triggers it.
    DefaultValue(0)
  }
}

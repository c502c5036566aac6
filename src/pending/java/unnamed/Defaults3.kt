package unnamed

object Defaults {

  const val DEFAULT = 0

  init {
    // Runs on first access to Defaults; reading the const DEFAULT never triggers it.
    DefaultValue(0)
  }
}

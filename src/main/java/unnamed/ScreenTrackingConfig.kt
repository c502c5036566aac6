package unnamed

/** Screens whose views AnalyticsLogger also sends to the attribution tracker; the tree names none. */
object ScreenTrackingConfig {
    val trackedScreens: Set<String> = emptySet()
}

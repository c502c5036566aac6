package unnamed

/** The home screen's sub tabs that dorvalia:// commands open, under the identifiers the server gives them. */
enum class NearbyTab(val identifier: String) {
    MAKERS("marker"),
    LIVE("live"),
    NEARBY("checkin"),
    TOGETHER("together")
}

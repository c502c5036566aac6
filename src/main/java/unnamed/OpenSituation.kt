package unnamed

/** Where a voice chat partner's profile is opened from; [situation] is the value the server takes. */
enum class OpenSituation(val situation: String) {
    NORMAL_OPEN("normal_open"),
    FAST_MATCHING_OPEN("fast_matching_open"),
}

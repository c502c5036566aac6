package unnamed

/** A profile photo as the profile screens show it; [available] is false while it stays locked. */
data class Photo(val name: String, val url: String, val available: Boolean)

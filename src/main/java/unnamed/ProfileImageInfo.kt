package unnamed

/** One of my profile photos as my profile shows it: darkened when refused, marked while in review. */
data class ProfileImageInfo(val name: String, val url: String, val isDark: Boolean, val isReviewing: Boolean)

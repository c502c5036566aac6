package unnamed

/**
 * Whether the main screen has the playground tab in place of the community tab (the router lands there). Nothing in
 * the tree saves it, so it reads false (community) until something does.
 */
fun PreferenceManager.isPlaygroundEnabled(): Boolean = getBool("playground_enabled", false)

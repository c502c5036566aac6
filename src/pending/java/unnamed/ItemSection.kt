package unnamed

/**
 * Holds a group of [items] together with an [expanded] flag.
 */
class ItemSection(val items: List<SectionItem>, val expanded: Boolean)

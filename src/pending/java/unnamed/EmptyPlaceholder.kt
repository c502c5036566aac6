package unnamed

/**
 * Implements lhe and adds no members of its own.
 */
class EmptyPlaceholder : lhe

package unnamed

/**
 * Has no members of its own, so equality is by identity.
 */
internal class PlaceholderImpl : CmpTextPlaceholder

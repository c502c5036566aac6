package unnamed

/**
 * Gives access to a CoroutineLocation through the scope property.
 */
interface ScopeProvider {
    val scope: CoroutineLocation
}

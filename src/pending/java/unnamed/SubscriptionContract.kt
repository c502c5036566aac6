package unnamed

/**
 * Adds no members to ComposableHost; it exists only as a separate type.
 */
interface SubscriptionContract : ComposableHost

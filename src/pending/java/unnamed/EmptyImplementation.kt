package unnamed

/**
 * Declares no members, so only inherited AuthenticationStrategy behaviour applies.
 */
class EmptyImplementation : AuthenticationStrategy

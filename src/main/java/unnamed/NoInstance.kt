/*
 * Sealed type with no members, so only subclasses in the same package and module can extend it.
 */
package unnamed

sealed class NoInstance

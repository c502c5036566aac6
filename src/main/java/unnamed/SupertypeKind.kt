/*
 * Two-valued tag, SUPERTYPE or COMMON, with no other data attached.
 */
package unnamed

enum class SupertypeKind { SUPERTYPE, COMMON }

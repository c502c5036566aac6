/*
 * Three expiry kinds: short, long and indefinite.
 */
package unnamed

enum class ExpiryKind { Short, Long, Indefinite }

/*
 * Enumerates three flexibility cases: two flexible variants and one inflexible.
 */
package unnamed

enum class Flexibility {
    FLEXIBLE_LOWER,
    FLEXIBLE_UPPER,
    INFLEXIBLE
}

/*
 * Enumerates three print modes; the enum has no fields or behavior of its own.
 */
package unnamed

enum class PrintMode {
    PRETTY,
    DEBUG,
    NONE
}

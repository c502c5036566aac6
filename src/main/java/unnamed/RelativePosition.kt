/*
 * Three ordered values, BEFORE, ON and AFTER, for placing something against a reference.
 */
package unnamed

enum class RelativePosition {
    BEFORE,
    ON,
    AFTER
}

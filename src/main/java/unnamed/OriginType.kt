/*
 * Enumerates two origin kinds, SOURCE and BINARY.
 */
package unnamed

enum class OriginType {
    SOURCE,

    BINARY,
}

/*
 * Two-valued mode: INPUT for entering a value, SELECT for picking one.
 */
package unnamed

enum class InputMode {
    INPUT,
    SELECT,
}

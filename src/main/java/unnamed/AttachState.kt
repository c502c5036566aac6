/*
 * Enumerates three attach states, the first being Uninitialized.
 */
package unnamed

enum class AttachState {
    Uninitialized,
    Detached,
    Attached
}

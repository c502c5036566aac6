/*
 * Two block states: idle, or blocked for a given user id.
 */
package unnamed

sealed interface BlockState {
    object Idle : BlockState
    data class UserBlocked(val userId: Int) : BlockState
}

/*
 * Screen states: idle, empty, or content holding an ExpiryItem.
 */
package unnamed

abstract class UiState {
    object Idle : UiState()
    class Content(val data: ExpiryItem) : UiState()
    object Empty : UiState()
}

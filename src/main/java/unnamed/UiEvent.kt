/*
 * A closed set of one-off UI events, of which three carry data: message text, a navigation
 * location or a notification on/off flag.
 */
package unnamed

sealed interface UiEvent {
    data object ShowApprovalToast: UiEvent
    data object NetworkError: UiEvent
    data object MessageSendError: UiEvent
    data class Message(val message: String): UiEvent
    data object LeaveSuccess: UiEvent
    data class Navigate(val location: String): UiEvent
    data class NotifySettingChanged(val isOn: Boolean): UiEvent
}

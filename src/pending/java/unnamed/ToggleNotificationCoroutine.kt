/*
 * On repository success, it stores the flag, then updates state, then emits the change event. On
 * failure it only calls handleError, so local values stay as they were.
 */
package unnamed

import kotlinx.coroutines.flow.update

private suspend fun CSCenterViewModel.toggleNotification(on: Boolean) {
    repository.setCounselNotification(on).onSuccess {
        preferenceStore.putBoolean("is_cscenter_notification_on", on)
        state.update { it.copy(isNotificationOn = on) }

        events.emit(CSCenterViewModel.UiEvent.NotifySettingChanged(on))

    }.onFailure { handleError(it) }
}

/*
 * Loads customer-service chat metadata into the view model's state, then prepares either the
 * message list or the input according to the chat mode. A failed metadata call goes to handleError
 * and ends the setup. Otherwise, the notification flag is saved to preferences and the notice
 * fields are written to state before the mode branch runs, so they remain even if the category
 * request fails later.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.cs.CsChatMode
import java.time.Instant
import kotlinx.coroutines.flow.update

private suspend fun CSCenterViewModel.initializeMessages() {
        val metadataResult = csRepository.getMetadata()
        if (metadataResult.exceptionOrNull() != null) {
            handleError(metadataResult.exceptionOrNull()!!)
            return
        }
        // A successful result that holds null ends the setup without reporting an error.
        val metadata = metadataResult.getOrNull() ?: return

        preferences.putBoolean("is_cscenter_notification_on", metadata.isNotificationOn)
        _state.update {
            it.copy(
                noticeTitle = metadata.notice?.title,
                noticeBody = metadata.notice?.body,
                notificationOn = metadata.isNotificationOn
            )
        }
        // AUTO_RESPONSE replaces the messages with a time line and the operator guide, with one
        // callback per category carrying its categoryId. CHAT marks the chat as started and
        // enables input.
        when (metadata.chatMode) {
            CsChatMode.AUTO_RESPONSE -> {
                val result = csRepository.getCategory()
                result.onSuccess { category ->
                    val systemMessage = Message.TextMessage(
                        Instant.now().toTimeString()
                    )
                    val operatorMessage = Message.OperatorMessage(
                        body = category.guide,
                        callbacks = category.categories.map { categoryItem ->
                            Callback(
                                label = categoryItem.label,
                                callbackArgument = categoryItem.categoryId
                            )
                        }
                    )
                    _state.update {
                        it.copy(
                            messages = listOf(
                                systemMessage,
                                operatorMessage
                            )
                        )
                    }
                }
                result.onFailure { handleError(it) }
            }

            CsChatMode.CHAT -> {
                // Unlike AUTO_RESPONSE, this branch leaves the message list as it is.
                chatStarted = true
                _state.update { it.copy(inputEnabled = true) }
            }
        }
    }

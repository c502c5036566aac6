/*
 * Merges a freshly fetched chat history into the view model's UI state. The repository is called
 * once. On success, history messages go through a filter chain and are converted to list items,
 * then appended after the messages already shown. Any failure goes to the view model's error
 * handler.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.cs.CsChatHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Loads the chat history and appends the messages newer than the last shown one,
 * putting a date item in front of each message that starts a new day.
 */
class FetchNewMessagesCoroutine(private val viewModel: CSCenterViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.fetchChatHistory()
        result.onSuccess { history: CsChatHistory ->
            viewModel.uiState.update { state ->
                val lastTimestamp = state.messages.maxOfOrNull { it.timestamp.epochSecond } ?: 0L
                val items = buildList<Message2> {
                    addAll(state.messages)
                    history.messages.asSequence()
                        .filter(MessageFilter(0))
                        .filter(AfterTimestamp(lastTimestamp))
                        .map(MessageToListItem(viewModel))
                        .forEach { item ->
                            val dateAppearedAt = lastOrNull()?.timestamp?.let { last ->
                                DateFormatter.format(last)
                            }
                            // The previous date comes from the last element of the list being
                            // built. The first new item is therefore compared with the last
                            // existing message, and each later item with the item added just
                            // before it. On an empty list the previous date is null, which differs
                            // from newDate, so the list opens with a date item.
                            val newDate = DateFormatter.format(item.timestamp)
                            if (dateAppearedAt != newDate) {
                                add(Message2.Date(content = newDate, timestamp = item.timestamp))
                            }
                            add(item)
                        }
                }
                state.copy(messages = items)
            }
        }
        // Only a failed result has an exception, so at most one of the success and error branches
        // runs.
        result.exceptionOrNull()?.let { viewModel.handleError(it) }
    }
}

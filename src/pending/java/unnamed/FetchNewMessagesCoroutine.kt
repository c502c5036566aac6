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
                val lastTimestamp = state.items.maxOfOrNull { it.timestamp.epochSecond } ?: 0L
                // update can rerun this block if the state changes concurrently, so the block only
                // builds a new list.
                val items = buildList<ListItem2> {
                    addAll(state.items)
                    history.messages.asSequence()
                        .filter(MessageFilter(0))
                        .filter(AfterTimestamp(lastTimestamp))
                        .map(MessageToListItem(viewModel))
                        .forEach { item ->
                            val dateAppearedAt = lastOrNull()?.timestamp?.let { last ->
                                DateFormatter.format(last)
                            }
                            val newDate = DateFormatter.format(item.timestamp)
                            if (dateAppearedAt != newDate) {
                                add(ListItem2.TextMessageListItem(newDate, item.timestamp, 1))
                            }
                            add(item)
                        }
                }
                state.copy(items = items)
            }
        }
        // Failures go to handleError. The state is updated only on success.
        result.exceptionOrNull()?.let { viewModel.handleError(it) }
    }
}

/*
 * Echoes a picked question into the chat as a user message, then launches replyTo for it in the
 * view model's scope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ChatMessageSender(
    private val receiver: CSCenterViewModel,
) : (QuestionItem) -> Unit {
    override fun invoke(question: QuestionItem): Unit = receiver.run {
        // Only the displayed copy swaps each space for a no-break space; replyTo still gets the
        // unchanged question.
        val text = question.content.replace(' ', '\u00A0')
        addMessage(Message2.User(content = text))
        this.viewModelScope.launch { replyTo(question) }
    }
}

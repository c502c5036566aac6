package unnamed

import com.norlanor.dorvalia.data.entity.cs.CsChatMessage
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The CS chat history's messages that show: one with text or a photo. */
class MessageFilter(private val kind: Int) : (CsChatMessage) -> Boolean {
    override fun invoke(message: CsChatMessage) = message.text.isNotEmpty() || message.url != null
}

/** A history message sent after [epochSecond] (the last one shown). */
class AfterTimestamp(private val epochSecond: Long) : (CsChatMessage) -> Boolean {
    override fun invoke(message: CsChatMessage) = message.timestamp.toLong() > epochSecond
}

/** A history message as the chat shows it: the member's own (sent by their chat id) or the operator's. */
class MessageToListItem(private val viewModel: CSCenterViewModel) : (CsChatMessage) -> Message2 {
    override fun invoke(message: CsChatMessage): Message2 {
        val time = Instant.ofEpochMilli((message.timestamp * 1000).toLong())
        return if (message.idx == viewModel.userId.toString()) Message2.User(content = message.text, image = message.url, timestamp = time)
        else Message2.Operator(content = message.text, image = message.url, timestamp = time)
    }
}

/** The day of a message, as the chat's date rows show it. */
object DateFormatter {
    fun format(time: Instant): String =
        DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(time.atZone(ZoneId.systemDefault()))
}

package unnamed

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

/** The chat repository for a row of the chat list, from the application's component (ChatActionHandlerEntryPoint). */
class ChatPlaceholderFactory(private val context: Context) : () -> ChatActionHandler {
    override fun invoke(): ChatActionHandler =
        EntryPointAccessors.fromApplication(context, ChatActionHandlerEntryPoint::class.java).config
}

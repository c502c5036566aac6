package unnamed

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

/** The chat repository for a row of the chat list, from the application's component (ConfigProvider2). */
class ChatPlaceholderFactory(private val context: Context) : () -> ChatActionHandler {
    override fun invoke(): ChatActionHandler =
        EntryPointAccessors.fromApplication(context, ConfigProvider2::class.java).config
}

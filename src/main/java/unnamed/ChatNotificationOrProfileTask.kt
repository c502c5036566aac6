/*
 * Runs one of two UI actions chosen by kind: kind 0 toggles a chat room's notification setting
 * through the holder's placeholder and hands the result to a ChatNotificationSubscriber on the
 * main thread. Any other kind opens the photobook intent for the user index read from
 * FeatureFlagState.
 */
package unnamed

import android.content.Context
import com.norlanor.dorvalia.data.entity.chat.ChatRoomInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy


class ChatNotificationOrProfileTask(
    val kind: Int,
    val payload: Any,
    val extra: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val chatRoomInfo = payload as ChatRoomInfo
                val holder = extra as ChatRoomViewHolder
                val isNotificationOn = chatRoomInfo.chatDetails.isNotificationOn
                // Requests the opposite of the current flag, while the subscriber receives the old
                // value. The subscription is added to the holder's disposables, so clearing them
                // cancels it.
                holder.placeholder.setNotification(chatRoomInfo.user.idx, !isNotificationOn)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onSuccess = ChatNotificationSubscriber(holder, isNotificationOn)
                    )
                    .addTo(holder.disposables)
            }

            else -> {
                // Other kinds expect a Context payload and a photo list extra: the signed-in user's own photo book.
                val context = payload as Context
                extra as List<*>
                context.startActivity(
                    PhotobookIntents.createIntent(
                        context,
                        FeatureFlagState(context).userIdx(),
                        true,
                        "profile"
                    )
                )
            }
        }
    }
}

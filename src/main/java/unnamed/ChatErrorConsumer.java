/*
 * Rx error consumer for the chat screen. When an HTTP error's status code passes
 * ChatLeaveMessage.notEnoughLeaveLimitTime, it toasts the exception message on the held
 * ChatActivity, and it ignores every other error.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.chat.ChatLeaveMessage;
import com.norlanor.presenter.chat.ChatActivity;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

public final class ChatErrorConsumer implements Consumer {
    public final ChatActivity activity;

    public ChatErrorConsumer(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        BaseComponentActivity baseComponentActivity = this.activity;
        // getClass() throws a NullPointerException right away if the activity is null.
        baseComponentActivity.getClass();
        if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;
            if (ChatLeaveMessage.notEnoughLeaveLimitTime(httpException.code())) {
                baseComponentActivity.toast(httpException.getMessage());
            }
        }
    }
}

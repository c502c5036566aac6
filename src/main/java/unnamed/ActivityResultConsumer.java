/*
 * Handles a value pushed to an RxJava consumer, with the behavior picked by a kind fixed at
 * construction. For kind 0 the stored action must be a ChatActivity and the value a Throwable, and
 * a wrong type fails with ClassCastException; every other kind ignores the value.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.chat.ChatLeaveMessage;
import com.norlanor.presenter.chat.ChatActivity;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

public final class ActivityResultConsumer implements Consumer {
    public final int kind;

    public final Object action;
    public ActivityResultConsumer(Object action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void accept(Object p1) {
        Object a = this.action;
        switch (this.kind) {
            case 0: {
                ChatActivity chatActivity = (ChatActivity) a;
                Throwable error = (Throwable) p1;
                // Only an HTTP error whose status code ChatLeaveMessage.notEnoughLeaveLimitTime
                // accepts is shown as a toast; any other Throwable, including a non-HTTP one, is
                // dropped without notice.
                if ((error instanceof HttpException) && ChatLeaveMessage.notEnoughLeaveLimitTime(((HttpException) error).code())) {
                    chatActivity.toast(error.getMessage());
                }
                return;
            }
            // The other kinds (a phone verification callback's hand-off) wait in
            // ActivityResultConsumerParts: nothing in the app creates them.
            default:
                return;
        }
    }
}

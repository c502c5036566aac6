/*
 * An RxJava Consumer whose behaviour is fixed by the type passed to its constructor. Type 0 needs
 * a ChatActivity target and receives a Throwable. Types 1 and above need a Kotlin Function1
 * target, and the consumed value is passed straight to it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.DorvaLia.R;
import com.norlanor.presenter.chat.ChatActivity;

import io.reactivex.functions.Consumer;

public final class ChatConsumer implements Consumer {
    public final int type;
    public final Object target;

    public ChatConsumer(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Type 0 handles a connection error, and any other type forwards to the
        // Kotlin function it was given.
        Object currentTarget = this.target;
        switch (this.type) {
            case 0:
                // A type-0 instance built with any target other than a ChatActivity throws
                // ClassCastException on its first accepted value.
                ChatActivity chatActivity = (ChatActivity) currentTarget;
                Throwable it = (Throwable) obj;
                chatActivity.toast(chatActivity.getString(R.string.Fail_to_connect_server_please_change_wifi));
                // finish() runs after the toast is queued, so the message appears while the chat
                // screen closes and the user lands on the previous screen.
                chatActivity.finish();
                return;
            case 1:
                ((Function1) currentTarget).invoke(obj);
                return;
            default:
                ((Function1) currentTarget).invoke(obj);
                return;
        }
    }
}

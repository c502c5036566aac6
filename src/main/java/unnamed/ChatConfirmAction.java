/*
 * Sends the leave request for the activity's friendIdx on the IO scheduler and handles its result
 * or error on the main thread.
 */
package unnamed;

import com.norlanor.presenter.chat.ChatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The yes of the leave-room question (kind 0): leaves the room (chat/leave) as the leave button does. */
public final class ChatConfirmAction implements Function0<Unit> {
    public final ChatActivity activity;
    public final int kind;

    public ChatConfirmAction(ChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        // Adding the subscription to the activity's disposables ties the request to them, so
        // disposing them drops a result that has not yet arrived.
        activity.disposables.add(activity.chatRepository.leave(activity.friendIdx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatLeaveHandler(activity), new ChatErrorConsumer(activity)));
        // A Java Function0<Unit> has to return Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}

package unnamed;

import android.view.View;

import com.norlanor.presenter.chat.ChatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The leave button shown once the other user has left (kind 0): leaves the room (chat/leave) and closes the chat. */
public final class ChatLeaveClickListener implements View.OnClickListener {
    public final ChatActivity activity;
    public final int kind;

    public ChatLeaveClickListener(ChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 0) return;
        activity.disposables.add(activity.chatRepository.leave(activity.friendIdx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatLeaveHandler(activity), new ChatErrorConsumer(activity)));
    }
}

/*
 * Builds a new bottom sheet from dialog_chat_info on each click, wires its four rows and then
 * shows it. The notification row sends the switch to the server, and the other rows hand the
 * dialog to their own listeners.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.DorvaLia.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norlanor.presenter.chat.ChatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The chat screen's info button (kind 1): a bottom sheet with the room's notification switch, the inquiry mail about
 * the other user, leaving the room, and cancel.
 */
public final class ChatInfoClickListener implements View.OnClickListener {
    public final ChatActivity activity;
    public final int kind;

    public ChatInfoClickListener(ChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        // No parent is passed, since the dialog receives this view through setContentView below.
        View sheet = LayoutInflater.from(activity).inflate(R.layout.dialog_chat_info, null, false);
        TextView notification = sheet.findViewById(R.id.chat_info_notification);
        // The requested state is the opposite of activity.refreshing. When refreshing is false,
        // enable is true, the row shows the "on" label and the request asks for
        // setNotification(friendIdx, true).
        boolean enable = !activity.refreshing.get();
        notification.setText(enable ? R.string.chat_info_notification_on : R.string.chat_info_notification_off);
        notification.setOnClickListener(v -> {
            activity.disposables.add(activity.chatRepository.setNotification(activity.friendIdx, enable)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NotificationToggleConsumer(activity, enable), new ChatErrorConsumer(activity)));
            // The sheet closes at once, and the server's answer reaches NotificationToggleConsumer
            // later on the main thread.
            dialog.dismiss();
        });
        sheet.findViewById(R.id.chat_info_user).setOnClickListener(new ChatUserInfoClickListener(activity, dialog));
        sheet.findViewById(R.id.chat_info_leave).setOnClickListener(new LeaveChatRoomClickListener(activity, dialog));
        sheet.findViewById(R.id.chat_info_cancel).setOnClickListener(new ActivityClickListener2(dialog, 0));
        dialog.setContentView(sheet);
        dialog.show();
    }
}

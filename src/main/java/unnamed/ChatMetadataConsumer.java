/*
 * Applies chat metadata received through an RxJava Consumer to the ChatActivity it was built with.
 * It updates the adapter, the input area, the cached fields and the title, then takes one of three
 * paths. A chat that was left only reloads its messages. An opened chat reloads and subscribes to
 * status. Any other chat starts a web dialog for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlanor.dorvalia.data.entity.chat.ChatMetadata;
import com.norlanor.presenter.chat.ChatActivity;
import com.norlanor.presenter.web.WebDialogActivity;

import io.reactivex.functions.Consumer;

public final class ChatMetadataConsumer implements Consumer {
    public final ChatActivity activity;

    public ChatMetadataConsumer(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void accept(Object obj) {
        ChatMetadata metadata = (ChatMetadata) obj;
        ChatActivity activity = this.activity;
        ChatAdapter chatAdapter = activity.adapter;
        // The adapter receives friendIdx and then the metadata, so both are set before
        // reloadMessages or subscribeStatus runs below.
        int friendIdx = activity.friendIdx;
        chatAdapter.friendIdx = friendIdx;
        chatAdapter.metadata = metadata;
        boolean isLeave = metadata.isLeave();
        // hasMore copies the leave flag. When it is true, the input field is hidden and replaced
        // by the leave message and the leave button. When it is false, their visibility is not
        // touched.
        activity.hasMore = isLeave;
        if (isLeave) {
            activity.viewBinding.chatInputField.setVisibility(View.GONE);
            activity.viewBinding.leaveMessageText.setText(metadata.getLeaveMessage());
            activity.viewBinding.leaveButton.setVisibility(View.VISIBLE);
        }
        activity.reactionMetadata = metadata.getReaction();
        activity.reactionKey = metadata.getOtherNickname();
        activity.listReset = metadata.getRefundAvailable();
        activity.refundData = metadata.getRefundData();
        boolean notification = metadata.getNotification();
        activity.refreshing.set(notification);
        // The title is the other party's nickname, the same value just stored in reactionKey.
        activity.viewBinding.appbar.setTitle(activity.reactionKey);
        // A chat that was left reloads and returns here, so status is not subscribed and no dialog
        // opens, even if isOpened is also true.
        if (metadata.isLeave()) {
            activity.reloadMessages();
            return;
        }
        if (metadata.isOpened()) {
            activity.reloadMessages();
            activity.subscribeStatus();
        } else {
            // A chat that is not open yet launches WebDialogActivity for this friend with the
            // "open_chat" key under request code 1. CLEAR_TOP together with SINGLE_TOP reuses a
            // running instance instead of stacking a second one.
            Intent dialogActivity = WebDialogActivity.getDialog(activity, activity.friendIdx, "open_chat");
            dialogActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            dialogActivity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivityForResult(dialogActivity, 1);
        }
    }
}

/*
 * On click, starts a feedback mail for the chat's current user and then dismisses the bottom sheet
 * the click came from.
 */
package unnamed;

import android.view.View;

import com.norlanor.presenter.chat.ChatActivity;

public final class ChatUserInfoClickListener implements View.OnClickListener {
    public final ChatActivity activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public ChatUserInfoClickListener(ChatActivity chatActivity, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.activity = chatActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ChatActivity activity = this.activity;
        // The nickname is read from the presenter's store under USER_INFO_NICKNAME, with an
        // empty-string default, and the mail is sent with a null callback.
        FeedbackMailer.INSTANCE.createFeedbackMail(activity, activity.presenter.store.getString("USER_INFO_NICKNAME", "")).sendWithCallback(null);
        this.dialog.dismiss();
    }
}

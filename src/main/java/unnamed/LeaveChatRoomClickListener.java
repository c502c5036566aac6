/*
 * Click handler for the chat room's bottom sheet option. It builds and shows a modal that asks
 * whether to leave the chat room, with a yes button that runs ChatConfirmAction in mode 0 and a no
 * button set through the companion helper. It then dismisses the bottom sheet.
 */
package unnamed;

import android.view.View;

import com.DorvaLia.R;
import com.norlanor.presenter.chat.ChatActivity;

public final class LeaveChatRoomClickListener implements View.OnClickListener {
    public final ChatActivity activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public LeaveChatRoomClickListener(ChatActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ChatActivity activity = this.activity;
        DorvaLiaModal builder = new DorvaLiaModal(activity);
        builder.setTitleRes(R.string.leave_chat_room_title);
        builder.setMessage(activity.getString(R.string.leave_chat_room_confirm));
        builder.setThirdButton(activity.getString(R.string.yes_txt), new ChatConfirmAction(activity, 0));
        DorvaLiaModal.Companion.setFirstButtonRes(builder, R.string.no_txt);
        builder.show();
        // The sheet is dismissed only after the modal is shown, so the modal still has a live
        // activity to attach to.
        this.dialog.dismiss();
    }
}

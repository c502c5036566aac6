package unnamed;

import android.view.View;

import com.norlanor.presenter.chat.ChatActivity;

/** The chat screen's app bar back button (kind 0): closes the chat. */
public final class ChatClickListener implements View.OnClickListener {
    public final ChatActivity activity;
    public final int kind;

    public ChatClickListener(ChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) activity.finish();
    }
}

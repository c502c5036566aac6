/*
 * Reports whether the chat list was opened from a push, by reading the launching intent's
 * is_from_push extra, which defaults to false when absent.
 */
package unnamed;

import com.norlanor.presenter.chat_list.ChatListActivity;
import kotlin.jvm.functions.Function0;

public final class IsFromPushSupplier implements Function0 {
    public final ChatListActivity activity;

    public IsFromPushSupplier(ChatListActivity chatListActivity) {
        this.activity = chatListActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getIntent().getBooleanExtra("is_from_push", false);
    }
}

/*
 * Shows or hides a chat screen's count badge whenever the observed badge entry changes, using the
 * view holder reached through the chat area view's binding.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.norlanor.components.chat.ChatAreaView;

import kotlin.text.StringsKt;

public final class ChatBadgeObserver implements Observer<AppBadgeManager.BadgeEntry> {
    public final ChatAreaView binding;

    public ChatBadgeObserver(ChatAreaView chatAreaView) {
        this.binding = chatAreaView;
    }

    @Override
    public final void onChanged(AppBadgeManager.BadgeEntry badgeEntry) {
        BadgeViewHolder badgeViewHolder = this.binding.binding;
        badgeEntry.getClass();
        Integer intOrNull = StringsKt.toIntOrNull(badgeEntry.value);
        // The badge appears only when the entry is visible and its value text parses as a positive
        // integer. For example, "3" shows 3, while "0", "abc" or a hidden entry all hide it with
        // GONE.
        if (badgeEntry.visible && intOrNull != null && intOrNull.intValue() > 0) {
            badgeViewHolder.countBadge.setCountBadge(intOrNull);
            badgeViewHolder.countBadge.setVisibility(View.VISIBLE);
            return;
        }
        badgeViewHolder.countBadge.setVisibility(View.GONE);
    }
}

package unnamed;

import com.norlanor.components.chat.ChatAreaView;

public final class ChatBadgeObserver implements ValueObserver {
    public final ChatAreaView binding;

    public ChatBadgeObserver(ChatAreaView chatAreaView) {
        this.binding = chatAreaView;
    }

    @Override
    public final void onChanged(Object value) {
        BadgeViewHolder badgeViewHolder = this.binding.binding;
        BadgeState.BadgeEntry badgeEntry = (BadgeState.BadgeEntry) value;
        int nbrCount = ChatAreaView.defaultValue;
        badgeEntry.getClass();
        // A badge value that is not an integer parses to null and hides the badge.
        Integer intOrNull = d5d.g(badgeEntry.value);
        // Shown only when marked visible with a positive count. Zero, negative or unparsable
        // values set the badge to GONE.
        if (badgeEntry.visible && intOrNull != null && intOrNull.intValue() > 0) {
            badgeViewHolder.badge.setCountBadge(intOrNull);
            badgeViewHolder.badge.setVisibility(0);
            return;
        }
        badgeViewHolder.badge.setVisibility(8);
    }
}

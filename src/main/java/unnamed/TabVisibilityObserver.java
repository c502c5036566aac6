/*
 * Observes badge entries and shows or hides the matching badge view in the main tab bar's binding.
 * For the chat tab it also copies the entry's value into the badge text.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.norlanor.presenter.main.component.MainTabView;

public final class TabVisibilityObserver implements Observer<AppBadgeManager.BadgeEntry> {
    public final MainTabView tabView;

    public TabVisibilityObserver(MainTabView mainTabView) {
        this.tabView = mainTabView;
    }

    @Override
    public final void onChanged(AppBadgeManager.BadgeEntry badgeEntry) {
        MainBottomBinding binding = this.tabView.binding;
        // A key outside the six listed tabs reaches the default branch and changes nothing.
        switch (badgeEntry.key) {
            case TAB_CHOICE:
                // 0 and 8 are View.VISIBLE and View.GONE, so a hidden badge takes no layout space.
                binding.choiceBadge.setVisibility(badgeEntry.visible ? 0 : 8);
                break;
            case TAB_COMMUNITY:
                binding.communityBadge.setVisibility(badgeEntry.visible ? 0 : 8);
                break;
            case TAB_CHAT:
                binding.chatBadge.setVisibility(badgeEntry.visible ? 0 : 8);
                // Only the chat badge carries text, and that text is updated even when the badge
                // is being hidden.
                binding.chatBadge.setText(badgeEntry.value);
                break;
            case TAB_NEW_CARD:
                binding.newCardBadge.setVisibility(badgeEntry.visible ? 0 : 8);
                break;
            case TAB_ALL_CARD:
                binding.allCardBadge.setVisibility(badgeEntry.visible ? 0 : 8);
                break;
            case TAB_SQUARE:
                binding.squareBadge.setVisibility(badgeEntry.visible ? 0 : 8);
                break;
            default:
                break;
        }
    }
}

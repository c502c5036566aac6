/*
 * Maps a selected tab id to the all-card badge setting: tab 0 hides it, while any other id or null
 * shows it.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabSelectionCallback implements Function1 {
    @Override
    public final Object invoke(Object tabId) {
        boolean isCardVisible = !(tabId != null && ((Number) tabId).intValue() == 0);
        AppBadgeManager.setSettingVisibility(BadgeTab.TAB_ALL_CARD, isCardVisible, 0);
        return Unit.INSTANCE;
    }
}

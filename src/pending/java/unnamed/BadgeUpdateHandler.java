/*
 * A single function object whose behaviour is chosen by the kind given at construction. Kind 0
 * takes a MyInfo and applies its nine per-tab counts in two ways: as badge visibility per tab, and
 * as stored counts per external count type. It then sets the app icon badge count. Kinds 1 and 2
 * only cast their argument and return Unit. Any other kind turns a Throwable into an error result
 * for VoiceMsgMetaData.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.badge.MyInfo;
import com.norlanor.dorvalia.data.entity.voice.VoiceMsgMetaData;

import java.util.Iterator;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BadgeUpdateHandler implements Function1 {
	public final int kind;

	public BadgeUpdateHandler(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object o) {
		switch (this.kind) {
			case 0: {
				MyInfo info = (MyInfo)o;
				Map tabCounts = MapsUtils.mapOf(new Pair2[]{new Pair2(BadgeTab.TAB_NEW_CARD, info.getTabNewCard()), new Pair2(BadgeTab.TAB_CHOICE, info.getTabChoice()), new Pair2(BadgeTab.TAB_COMMUNITY, info.getTabCommunity()), new Pair2(BadgeTab.TAB_ALL_CARD, info.getTabAllCard()), new Pair2(BadgeTab.TAB_SQUARE, info.getTabSquare()), new Pair2(BadgeTab.TAB_CHAT, info.getTabChat()), new Pair2(BadgeTab.TAB_MENU, info.getTabMenu()), new Pair2(BadgeTab.TAB_LIVE, info.getTabLive()), new Pair2(BadgeTab.TAB_CHECKIN, info.getTabCheckIn())});
				Iterator iterator = tabCounts.entrySet().iterator();

				while(iterator.hasNext()) {
					Map.Entry entry = (Map.Entry)iterator.next();
					BadgeTab tab = (BadgeTab)entry.getKey();
					// A tab shows its badge only when its count is positive, so a count of 0 hides
					// it.
					int count = ((Number) entry.getValue()).intValue();
					AppBadgeManager.setSettingVisibility(tab, count > 0, count);
				}

				// These are the same nine counts as above, keyed by count type instead of by tab,
				// and the new-card count is stored under TODAY.
				Map countTypes = MapsUtils.mapOf(new Pair2[]{new Pair2(ExternalCountType.TODAY, info.getTabNewCard()), new Pair2(ExternalCountType.CHOICE, info.getTabChoice()), new Pair2(ExternalCountType.COMMUNITY, info.getTabCommunity()), new Pair2(ExternalCountType.ALL_CARD, info.getTabAllCard()), new Pair2(ExternalCountType.SQUARE, info.getTabSquare()), new Pair2(ExternalCountType.CHAT, info.getTabChat()), new Pair2(ExternalCountType.MENU, info.getTabMenu()), new Pair2(ExternalCountType.LIVE, info.getTabLive()), new Pair2(ExternalCountType.CHECKIN, info.getTabCheckIn())});
				Iterator countIterator = countTypes.entrySet().iterator();

				while(countIterator.hasNext()) {
					Map.Entry countEntry = (Map.Entry)countIterator.next();
					ExternalCountType type = (ExternalCountType)countEntry.getKey();
					int count = ((Number) countEntry.getValue()).intValue();
					// Only store counts that differ from the saved value
					if (count != AppBadgeManager.sumSettingValues(new ExternalCountType[]{type})) {
						// Counts are saved under the type's string form, so a saved 3 followed by
						// a new 3 skips this write.
						AppBadgeManager.getPreferences().setCount(type.toString(), count);
					}
				}

				// This runs after both loops and uses the icon count from the same MyInfo.
				AppBadgeManager.updateBadgeCount(info.getAppIconBadgeCount());
				return Unit.INSTANCE;
			}
			case 1: {
				Placeable.PlacementScope scope = (Placeable.PlacementScope)o;
				return Unit.INSTANCE;
			}
			case 2: {
				((Float)o).floatValue();
				return Unit.INSTANCE;
			}
			// Every kind other than 0, 1 or 2 lands here, and its argument must be a Throwable.
			default: {
				Throwable it = (Throwable)o;
				it.getClass();
				return ResponseUtils.errorToSingleValue(it, VoiceMsgMetaData.class);
			}
		}
	}
}

/*
 * Kotlin Function3 that combines allowed other areas, choice history and a flag into the item list
 * for a choice screen. Unless the owner's status is EMPTY and areas are present, NoItems is
 * returned. When a list is built, the areas item comes first. Further items are added only while
 * the shared cache's feature flag is disabled.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.dorvalia.data.entity.choice.ChoiceStatusCode;

import java.util.ArrayList;
import kotlin.jvm.functions.Function3;

public final class ChoiceListBuilder implements Function3 {
    public final ChoiceViewModel owner;

    public ChoiceListBuilder(ChoiceViewModel choiceViewModel) {
        this.owner = choiceViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Choice.AllowedOtherAreas allowedOtherAreas = (Choice.AllowedOtherAreas) obj;
        Choice.ChoiceHistory choiceHistory = (Choice.ChoiceHistory) obj2;
        Boolean bool = (Boolean) obj3;
        ChoiceViewModel viewModel = this.owner;
        if (viewModel.statusState.getValue() != ChoiceStatusCode.EMPTY || allowedOtherAreas == null) {
            return NoItems.INSTANCE;
        }
        ArrayList items = ArrayUtils.newArrayList(new ChoiceItem[]{new AllowedAreasItem(allowedOtherAreas)});
        // With the flag enabled, the list holds only the areas item.
        if (!((FeatureFlagState) SharedCacheKt.sharedCache.getValue()).isEnabled()) {
            // The today item is marked loading only when loadingFlag is exactly TRUE. A null value
            // counts as false.
            items.add(new TodayChoiceListItem(KotlinChecks.areEqual(viewModel.loadingFlag.getValue(), Boolean.TRUE)));
            if (choiceHistory != null && !choiceHistory.getUsers().isEmpty()) {
                items.add(new ChoiceHistoryItem(choiceHistory.getTitle(), choiceHistory.getTitleBadge(), choiceHistory.getDescription()));
                Iterable users = choiceHistory.getUsers();
                ArrayList userItems = new ArrayList<>(CollectionSizes.sizeOrDefault(users, 10));
                for (Choice.User user : (Iterable<Choice.User>) users) {
                    userItems.add(new ChoiceUserItem(user));
                }
                items.addAll(userItems);
                // The footer needs the third argument to be exactly TRUE and the user count to be
                // a multiple of three. For example, 6 users add it and 7 users do not.
                if (KotlinChecks.areEqual(bool, Boolean.TRUE) && choiceHistory.getUsers().size() % 3 == 0) {
                    items.add(ChoiceFooterItem.INSTANCE);
                }
            }
        }
        return items;
    }
}

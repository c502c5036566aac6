/*
 * Handles one of two inputs by type code. Code 0 processes an all-card response for
 * AllCardViewModel: a 401 or 403 posts the server message as an error, a missing body does
 * nothing, and otherwise the tab badge count updates the app badge and the view model's badge and
 * list. Any other code copies a ProfileViewModel timer's current reading into its tick.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.card.allcard.AllCardToYou;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModel;

public final class ProfileCardHandler implements Function1 {
    public final int type;
    public final ViewModel receiver;

    public ProfileCardHandler(ViewModel y7Var, int type) {
        this.type = type;
        this.receiver = y7Var;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                AllCardViewModel viewModel = (AllCardViewModel) this.receiver;
                BaseModelV2<AllCardToYou> baseModelV2 = (BaseModelV2) obj;
                // For example, a response with code 403 posts only its message and leaves the
                // badges and list untouched.
                if (baseModelV2.getCode() != 401 && baseModelV2.getCode() != 403) {
                    if (baseModelV2.getData() == null) {
                        return Unit.INSTANCE;
                    }
                    AppBadgeManager.updateSettingCount(ExternalCountType.ALL_CARD, baseModelV2.getData().getTabBadge());
                    // The all-card tab is marked visible only when the badge count is above zero.
                    AppBadgeManager.setSettingVisibility(BadgeTab.TAB_ALL_CARD, baseModelV2.getData().getTabBadge() > 0, 0);
                    LiveDataUtils.setValue(viewModel.tabBadge, baseModelV2.getData() != null ? Integer.valueOf(baseModelV2.getData().getTabBadge()) : null);
                    LiveDataUtils.setValue(viewModel.toYouList, viewModel.buildToYouList(baseModelV2.getData()));
                    return Unit.INSTANCE;
                }
                LiveDataUtils.setValue(viewModel.errorMessage, baseModelV2.getMessage());
                return Unit.INSTANCE;
            default:
                ProfileViewModel ivVar = (ProfileViewModel) this.receiver;
                Long value = (Long) obj;
                // The incoming Long is ignored; only the timer's current reading is stored.
                ivVar.tick.set((long) ivVar.timer.current());
                return Unit.INSTANCE;
        }
    }
}

/*
 * Applies a new choice status to a view model. It stores the status's third-party ad, posts new
 * description and choice states, reports the status change, updates the choice tab badge and
 * count, and records how the pass dialog should be shown.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse;
import com.norlanor.dorvalia.data.entity.choice.Choice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MutableLiveData;

public final class ChoiceStatusHandler implements Function1 {
    public final ChoiceViewModel fragment;

    public ChoiceStatusHandler(ChoiceViewModel fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object status) {
        Choice.Status it = (Choice.Status) status;
        ThirdPartyAdResponse thirdPartyAd = it.getThirdPartyAd();
        this.fragment.thirdPartyAd = thirdPartyAd;
        MutableLiveData toastState = this.fragment.toastState;
        ChoiceDescription previousDescription = (ChoiceDescription) toastState.getValue();
        ValueChannels.post(toastState, new ChoiceDescription(it.getDescription(), it.getTip()));
        MutableLiveData choiceState = this.fragment.choiceState;
        ChoiceSelectItem a2 = (ChoiceSelectItem) choiceState.getValue();
        // The current choice item is copied with the new description only if one exists; otherwise
        // null is posted.
        ValueChannels.post(choiceState, a2 != null ? ChoiceSelectItem.withDescription(a2, new ChoiceDescription(it.getDescription(), it.getTip())) : null);
        this.fragment.onStatusChanged(it.getStatus(), null);
        PreferenceStore preferenceStore = this.fragment.settingsStore;
        // The badge is shown for any count above zero, and the count is set as given.
        BadgeManager.setTabBadge(BadgeTab.TAB_CHOICE, it.getTabBadge() > 0, 0);
        BadgeManager.setCount(ExternalCountType.CHOICE, it.getTabBadge());
        // Once-only mode writes a single flag as true; otherwise both pass dialog flags are
        // written as false.
        if (it.getPassDialogOnlyOnce()) {
            preferenceStore.putBoolean("is_pass_dialog_only_once", true);
        } else {
            preferenceStore.putBoolean("is_pass_dialog_only_once", false);
            preferenceStore.putBoolean("is_show_choice_pass_dialog", false);
        }
        return Unit.INSTANCE;
    }
}

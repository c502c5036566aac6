/*
 * Applies a loaded result to one of two view models. For type 0 it updates the all-card badge
 * count and visibility from the pair's boolean, then posts a new AllCardState with the pair's list
 * when that list is non-empty. For the voice chat case, a 2xx response with data fills introData,
 * popup and thirdPartyAd. Any other response instead sets errorMessage to the response message.
 * Every path returns Unit.INSTANCE.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.voicechat.IntroData;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import androidx.lifecycle.ViewModel;

/**
 * Type 0 expects a CardViewModel and a Pair pair. Any other type expects a VoiceChatIntroViewModel
 * and a BaseModelV2 response.
 */
public final class CardLoadHandler implements Function1 {
    public final int type;
    public final ViewModel state;

    public CardLoadHandler(ViewModel viewModel, int i) {
        this.type = i;
        this.state = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        MutableStateLiveData mutableStateLiveData;
        switch (this.type) {
            case 0:
                CardViewModel cardViewModel = (CardViewModel) this.state;
                Pair pair = (Pair) obj;
                // The boolean becomes a count of 1 for true and 0 for false.
                AppBadgeManager.updateSettingCount(ExternalCountType.ALL_CARD, ((Boolean) pair.a).booleanValue() ? 1 : 0);
                AppBadgeManager.setSettingVisibility(BadgeTab.TAB_ALL_CARD, (Boolean) pair.a, 0);
                Object collection = pair.b;
                // The second value must be an ArrayList, and when it is empty cardListState keeps
                // its previous value.
                if (((ArrayList) collection).isEmpty()) {
                    obj = Unit.INSTANCE;
                } else {
                    cardViewModel.cardListState.j(new AllCardState(ListUtils2.copyToArrayList((List) collection), false));
                    obj = Unit.INSTANCE;
                }
                return obj;
            default:
                IntroData currentData;
                VoiceChatIntroViewModel voiceChatIntroViewModel = (VoiceChatIntroViewModel) this.state;
                MutableStateLiveData mutableStateLiveData2 = voiceChatIntroViewModel.errorMessage;
                BaseModelV2 baseModelV22 = (BaseModelV2) obj;
                int code = baseModelV22.getCode();
                // Success means a code from 200 to 299, so 204 counts as success while 304 goes to
                // the error message.
                boolean isSuccess = 200 <= code && code < 300;
                MutableStateLiveData mutableStateLiveData3;
                String str;
                if (isSuccess) {
                    IntroData introData = (IntroData) baseModelV22.getData();
                    if (introData != null) {
                        voiceChatIntroViewModel.introData.setValue(introData);
                        mutableStateLiveData = voiceChatIntroViewModel.popup;
                        currentData = (IntroData) baseModelV22.getData();
                        mutableStateLiveData.setValue(currentData != null ? currentData.getPopup() : null);
                        mutableStateLiveData3 = voiceChatIntroViewModel.thirdPartyAd;
                        currentData = (IntroData) baseModelV22.getData();
                        mutableStateLiveData3.setValue(currentData != null ? currentData.getThirdPartyAd() : null);
                        return Unit.INSTANCE;
                    }
                    // A success code with null data is handled like a failure and publishes the
                    // message.
                    str = baseModelV22.getMessage();
                } else {
                    str = baseModelV22.getMessage();
                }
                mutableStateLiveData2.setValue(str);
                return Unit.INSTANCE;
        }
    }
}

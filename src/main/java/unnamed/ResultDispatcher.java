/*
 * A single Function1 picks a callback by kind, acts on target with the argument, and returns Unit
 * on every path. Kind 2 forwards a non-empty reaction list to a SologramFeedViewModel. Any kind
 * other than 0 to 3 treats the argument as a BaseModelV2 response for a VoiceChatViewModel2. On a
 * 2xx code it stores and publishes the profile and its snack bar; otherwise it signals the
 * activity to show a dialog.
 */
package unnamed;

import android.content.Context;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.card.ProfileOpenTicket;
import com.norlanor.dorvalia.data.entity.card.allcard.ProfileCandy;
import com.norlanor.dorvalia.data.entity.voicechat.VoiceChatProfile;
import com.norlanor.dorvalia.data.entity.voicechat.VoiceChatProfileWrapper;
import com.norlanor.presenter.choice.view.select.ChoiceMainProfileView;
import com.norlanor.presenter.sologram.feed.SologramFeedViewModel;
import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MutableLiveData;

public final class ResultDispatcher implements Function1 {

    /**
     * Fixed at construction together with target. The runtime type of target must match the branch
     * this kind selects, or the casts in invoke throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
            case 1:
            case 3:
                // Kinds 0 (a HostState update), 1 (a choice profile's error) and 3 (the profile ticket's
                // candy) were other lambdas merged into this function; nothing creates them, so they wait
                // in ResultDispatcherParts.
                return Unit.INSTANCE;
            case 2:
                SologramFeedViewModel viewModel = (SologramFeedViewModel) target;
                List reaction = (List) arg;

                // An empty list is dropped, so publishReactions only ever receives at least one
                // reaction.
                if (reaction.isEmpty()) {
                    return Unit.INSTANCE;
                } else {
                    viewModel.publishReactions(reaction);
                    return Unit.INSTANCE;
                }

            default:
                VoiceChatViewModel2 chatViewModel = (VoiceChatViewModel2) target;
                BaseModelV2 response = (BaseModelV2) arg;

                boolean isSuccess;
                int statusCode = response.getCode();
                // Only codes 200 to 299 count as success: 204 succeeds, while 300 or 404 go to the
                // dialog branch.
                if (200 <= statusCode && statusCode < 300) {
                    isSuccess = true;
                } else {
                    isSuccess = false;
                }
                if (isSuccess) {
                    VoiceChatProfileWrapper profileWrapper = (VoiceChatProfileWrapper) response.getData();
                    // A success that carries no data publishes nothing and shows no dialog either.
                    if (profileWrapper != null) {
                        // The profile is stored on the view model as well as published to
                        // profileEvents.
                        VoiceChatProfile voiceChatProfile = profileWrapper.getProfile();
                        chatViewModel.setProfile(voiceChatProfile);
                        chatViewModel.getProfileEvents().setValue(voiceChatProfile);
                        chatViewModel.getSnackBarEvents().setValue(profileWrapper.getSnackBar());
                    }
                } else {
                    // Any non-2xx code emits only SHOW_DIALOG, whatever the payload, and leaves
                    // the stored profile unchanged.
                    chatViewModel.getActivityEvents().setValue(VoiceChatActivity.UiEvent.SHOW_DIALOG);
                }
                return Unit.INSTANCE;
        }
    }
}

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

/**
 * Each kind expects its own target and argument types. A mismatched pair fails with a
 * ClassCastException when invoked.
 */
public final class ResultDispatcher implements Function1 {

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
                ((HostState) target).setValue((HostContent) arg);
                return Unit.INSTANCE;
            case 1:
                ChoiceMainProfileView thisProfile = (ChoiceMainProfileView) target;
                Throwable throwable = (Throwable) arg;

                // A payment-required error shows the candy shortage UI. An API error shows its own
                // message, and any other error shows the generic network error.
                if (throwable instanceof HttpPaymentRequiredException) {
                    HttpPaymentRequiredException ex = (HttpPaymentRequiredException) throwable;
                    CandyNotEnoughResponse details = ex.details;
                    Context context = thisProfile.binding.root.getContext();
                    CandyNotEnoughExceptionExtKt.show(details, context);
                } else {
                    boolean isApiError = throwable instanceof ApiErrorException;
                    DialogHelper dialogHelper = DialogHelper.SingletonHolder.INSTANCE;
                    if (isApiError) {
                        String message = ((ApiErrorException) throwable).errorMessage;
                        dialogHelper.showMessage(thisProfile.getContext(), message);
                    } else {
                        String message = thisProfile.getResources().getString(com.DorvaLia.R.string.network_error);
                        dialogHelper.showMessage(thisProfile.getContext(), message);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                SologramFeedViewModel viewModel = (SologramFeedViewModel) target;
                List reaction = (List) arg;

                // An empty reaction list publishes nothing.
                if (reaction.isEmpty()) {
                    return Unit.INSTANCE;
                } else {
                    viewModel.publishReactions(reaction);
                    return Unit.INSTANCE;
                }

            case 3:
                ProfileTicketViewModel lastProfile = (ProfileTicketViewModel) target;
                ProfileCandy candy = (ProfileCandy) arg;

                StringBuilder stringBuilder = (new StringBuilder());
                stringBuilder.append("response.candy: ");
                stringBuilder.append(candy);

                String str = stringBuilder.toString();
                // Prints the candy response to standard output.
                System.out.println(str);

                MutableLiveData tickets = lastProfile.profileOpenTicket;
                ProfileOpenTicket previousTicket = (ProfileOpenTicket) tickets.getValue();
                ProfileOpenTicket startTicket;
                // Keeps the existing ticket and swaps in the new candy count through copy. A new
                // ticket is built if there is none or copy returns null.
                if (previousTicket == null || (startTicket = previousTicket.copy(candy.getCandy())) == null) {
                    startTicket = new ProfileOpenTicket(candy.getCandy());
                }
                ValueChannels.update(tickets, startTicket);

                return Unit.INSTANCE;

            default:
                VoiceChatProfileViewModel chatViewModel = (VoiceChatProfileViewModel) target;
                BaseModelV2 response = (BaseModelV2) arg;

                boolean isSuccess;
                int statusCode = response.getCode();
                // Status codes 200 through 299 count as success. For example, 204 succeeds and 300
                // does not.
                if (200 <= statusCode && statusCode < 300) {
                    isSuccess = true;
                } else {
                    isSuccess = false;
                }
                if (isSuccess) {
                    VoiceChatProfileWrapper profileWrapper = (VoiceChatProfileWrapper) response.getData();
                    // A success with null data changes no state.
                    if (profileWrapper != null) {
                        // The profile is stored on the view model as well as published to
                        // profileState.
                        VoiceChatProfile voiceChatProfile = chatViewModel.profile = profileWrapper.getProfile();
                        chatViewModel.profileState.setValue(voiceChatProfile);
                        chatViewModel.snackBarEvent.setValue(profileWrapper.getSnackBar());
                    }
                } else {
                    // Any non-2xx code shows a dialog instead of updating the profile.
                    chatViewModel.activityEvent.setValue(VoiceChatActivity.UiEvent.SHOW_DIALOG);
                }
                return Unit.INSTANCE;
        }
    }
}

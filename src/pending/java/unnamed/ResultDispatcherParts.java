/*
 * One static method acts on target with arg according to kind and returns Unit every time. Kind 0
 * stores new content in a HostState. Kind 1 reports a ChoiceMainProfileView's failure to the user.
 * Kind 3 refreshes a ProfileTicketViewModel's open ticket with a new candy count. Any other kind
 * does nothing.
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

/**
 * ResultDispatcher's kinds 0, 1 and 3 (a HostState update, a ChoiceMainProfileView's error, a ProfileTicketViewModel's
 * candy); nothing in the app creates them and they use classes or members the tree lacks (HostContent,
 * ProfileTicketViewModel, ValueChannels, DialogHelper.SingletonHolder.INSTANCE), so they stay out of the build.
 */
final class ResultDispatcherParts {
    static Object invoke(Object target, Object arg, int kind) {
        switch (kind) {
            case 0:
                ((HostState) target).setValue((HostContent) arg);
                return Unit.INSTANCE;
            case 1:
                ChoiceMainProfileView thisProfile = (ChoiceMainProfileView) target;
                Throwable throwable = (Throwable) arg;

                // A payment-required error shows its candy details, reaching a Context through the
                // view binding's root.
                if (throwable instanceof HttpPaymentRequiredException) {
                    HttpPaymentRequiredException ex = (HttpPaymentRequiredException) throwable;
                    CandyNotEnoughResponse details = ex.details;
                    Context context = thisProfile.binding.root.getContext();
                    CandyNotEnoughExceptionExtKt.show(details, context);
                } else {
                    boolean isApiError = throwable instanceof ApiErrorException;
                    // API errors show the server message and every other throwable shows the
                    // network_error string. Both go through the same helper with the view's own
                    // context.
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
            case 3:
                ProfileTicketViewModel lastProfile = (ProfileTicketViewModel) target;
                ProfileCandy candy = (ProfileCandy) arg;

                StringBuilder stringBuilder = (new StringBuilder());
                stringBuilder.append("response.candy: ");
                stringBuilder.append(candy);

                String str = stringBuilder.toString();
                // The candy response is printed to standard output before the ticket is touched.
                System.out.println(str);

                MutableLiveData tickets = lastProfile.profileOpenTicket;
                // previousTicket is null while the LiveData holds no value yet.
                ProfileOpenTicket previousTicket = (ProfileOpenTicket) tickets.getValue();
                ProfileOpenTicket startTicket;
                // The assignment inside the condition runs only when previousTicket is non-null.
                // With no previous ticket, or a null copy, a new ProfileOpenTicket is built from
                // the candy count alone.
                if (previousTicket == null || (startTicket = previousTicket.copy(candy.getCandy())) == null) {
                    startTicket = new ProfileOpenTicket(candy.getCandy());
                }
                ValueChannels.update(tickets, startTicket);

                return Unit.INSTANCE;

            // Kind 2, and every kind other than 0, 1 and 3, ends up here.
            default:
                return Unit.INSTANCE;
        }
    }
}

/*
 * Runs one of five handlers, chosen by the tag fixed at construction. The tag decides which type
 * the target is cast to and which argument type obj must have. If either cast does not fit, a
 * ClassCastException is thrown. Tags 0 to 3 have their own cases, and every other tag runs the
 * voice chat error handler.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norlanor.dorvalia.data.entity.card.RateUserCards;
import com.norlanor.dorvalia.data.entity.setting.MainSetting;
import com.norlanor.presenter.rateuser.view.RateUserActivity;
import com.norlanor.presenter.sologram.feed.SologramFeedViewModel;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SwitchCallback implements Function1 {

    public final int tag;
    public final Object target;

    public SwitchCallback(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 0:
                // Tag 0 handles a loaded main setting.
                MainViewModel mainViewModel = (MainViewModel) target;
                MainSetting mainSetting = (MainSetting) obj;
                mainViewModel.initialized = false;
                PushTokenRegistrar pushTokenRegistrar = mainViewModel.analyticsTracker;
                // The token is registered again when the setting asks for it or the registrar
                // marks its token as stale.
                if (mainSetting.isNeedRegister() || pushTokenRegistrar.isTokenStale) {
                    pushTokenRegistrar.registerToken(null);
                }
                // The coroutine runs in the view model's scope, so clearing the view model cancels
                // it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PopupSettingCoroutine(mainViewModel, mainSetting, null));
                return Unit.INSTANCE;
            case 1:
                kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = (kotlinx.serialization.descriptors.SerialDescriptor) target;
                // A null or non-Integer argument fails at this cast.
                int intValue = ((Integer) obj).intValue();
                // Produces text like "name: serialName" for the given element index.
                return serialDescriptor.getElementName(intValue) + ": " + serialDescriptor.getElementDescriptor(intValue).getSerialName();
            case 2:
                RateUserActivity rateUserActivity = (RateUserActivity) target;
                RateUserCards rateUserCards = (RateUserCards) obj;
                int i = RateUserActivity.stableFlags;
                RateUserCardAdapter rateUserCardAdapter = (RateUserCardAdapter) rateUserActivity.adapterLazy.getValue();
                ArrayList<RateUserCards> list = rateUserCardAdapter.items;
                // Clearing first means the adapter holds exactly the new card, so refreshing only
                // position 0 is enough to redraw it.
                list.clear();
                list.add(rateUserCards);
                rateUserCardAdapter.notifyItemChanged(0);
                return Unit.INSTANCE;
            case 3:
                // Tag 3 takes a throwable from the feed.
                SologramFeedViewModel sologramFeedViewModel = (SologramFeedViewModel) target;
                Throwable th = (Throwable) obj;
                sologramFeedViewModel.error.k(th);
                return Unit.INSTANCE;
            default:
                VoiceChatViewModel2 voiceChatViewModel2 = (VoiceChatViewModel2) target;
                Throwable th2 = (Throwable) obj;
                // Every error is sent to Crashlytics before routing. A payment-required error is
                // posted as its own event, and all other errors go to the general error holder.
                FirebaseCrashlytics.getInstance().recordException(th2);
                if (th2 instanceof HttpPaymentRequiredException) {
                    ErrorEvents.post(voiceChatViewModel2.paymentRequired, th2);
                } else {
                    voiceChatViewModel2.error.k(th2);
                }
                return Unit.INSTANCE;
        }
    }
}

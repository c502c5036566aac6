package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.presenter.signup.profile.SignUpProfileActivity;

import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

/**
 * Four unrelated handlers share one class. caseIndex picks the handler, and target and the
 * argument must have the types that case casts them to.
 */
public final class DispatchingCallback implements Function1 {
    public final int caseIndex;
    public final Object target;

    public DispatchingCallback(Object target, int i) {

        this.caseIndex = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p) {
        int result = this.caseIndex;
        Collection users = null;
        Object target = this.target;
        boolean condition;
        switch (result) {
            case 0:
                final SignUpProfileActivity signUpProfileActivity = (SignUpProfileActivity)target;

                condition = (Boolean)p;
                int defaultState = SignUpProfileActivity.DEFAULT_STATE;
                // The event is logged only when the flag is false. Its name embeds the current
                // gender label between "signup_" and "_workplace".
                if (!condition) {
                    AnalyticsLogger.logEventName("signup_" + ((SignUpProfileState) signUpProfileActivity.getViewModel().stateHolder.state.getValue()).getGenderLabel() + "_workplace");
                }
                break;
            case 1:
                ChoiceViewModel choiceViewModel= (ChoiceViewModel)target;
                BaseModelV2 response = (BaseModelV2) p;

                MutableLiveData<Boolean> loadingFlag = choiceViewModel.loadingFlag;
                Boolean currentValue = loadingFlag.getValue();

                Choice.ChoiceHistory choiceHistory = (Choice.ChoiceHistory)response.getData();
                if (choiceHistory != null) {
                    users = choiceHistory.getUsers();
                }

                // Loading is set true only when the history has at least one user. Null data, a
                // null list or an empty list all set it false.
                LoadingUtils.setLoading(loadingFlag, !(users == null || users.isEmpty()));

                break;
            case 2:
                LargeUserPhotoCardViewHolder holder = (LargeUserPhotoCardViewHolder)target;
                View view= (View)p;

                // Alpha is reset to 1 so the fade always starts fully visible. The tutorial flag
                // is saved when the fade starts, not when it ends.
                view.setAlpha(1.0f);

                view.animate().alpha(0.0f).withEndAction(new ContentCaptureRunnable(view, 1)).start();
                ((PreferenceManager)holder.preferenceManagerLazy.getValue()).putBoolean("is_large_card_tutorial_shown", true);
                break;
            default:
                VoiceListenFragment fragment = (VoiceListenFragment)target;
                String message = (String) p;

                // A null message does nothing. An unset holder throws before any toast is shown.
                if (message != null) {
                    BasicInfoViewModel show = fragment.voicePlayerHolder;
                    if (show == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("toaster");
                        throw null;
                    }
                    BasicInfoViewModel.show$default(show, message, 0, 0, null, 14);
                }
        }

        return Unit.INSTANCE;

    }
}

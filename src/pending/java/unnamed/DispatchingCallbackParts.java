/*
 * A static dispatcher that switches on result to handle three callback kinds. With 0, a false
 * value logs a sign-up analytics event. With 1, a choice-history response sets a loading flag.
 * With any other value, a non-null message is shown through the fragment's voicePlayerHolder.
 */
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

/** DispatchingCallback's kinds nothing in the app creates (sign-up profile, choice history, voice listen); they use members the tree lacks. */
final class DispatchingCallbackParts {
    /**
     * target and p are cast to a different type in each branch, so they must match the kind
     * selected by result, or a ClassCastException follows.
     */
    static void invoke(Object target, Object p, int result) {
        Collection users = null;
        boolean condition;
        switch (result) {
            case 0:
                final SignUpProfileActivity signUpProfileActivity = (SignUpProfileActivity)target;

                condition = (Boolean)p;
                int defaultState = SignUpProfileActivity.DEFAULT_STATE;
                // Only a false value logs; for a gender label such as "male", the event name would
                // be "signup_male_workplace".
                if (!condition) {
                    AnalyticsLogger.logEventName("signup_" + ((SignUpProfileState) signUpProfileActivity.getViewModel().stateHolder.state.getValue()).getGenderLabel() + "_workplace");
                }
                break;
            case 1:
                ChoiceViewModel choiceViewModel= (ChoiceViewModel)target;
                BaseModelV2 response = (BaseModelV2) p;

                MutableLiveData<Boolean> loadingFlag = choiceViewModel.loadingFlag;
                Boolean currentValue = loadingFlag.getValue();

                // users stays null when the response data is null, so a missing history counts the
                // same as an empty one.
                Choice.ChoiceHistory choiceHistory = (Choice.ChoiceHistory)response.getData();
                if (choiceHistory != null) {
                    users = choiceHistory.getUsers();
                }

                // The flag becomes true only for a non-empty users collection; null data, null
                // users or an empty list all set it to false.
                LoadingUtils.setLoading(loadingFlag, !(users == null || users.isEmpty()));

                break;
            default:
                VoiceListenFragment fragment = (VoiceListenFragment)target;
                String message = (String) p;

                // A null message is ignored without touching the holder.
                if (message != null) {
                    BasicInfoViewModel show = fragment.voicePlayerHolder;
                    // An unset voicePlayerHolder throws the Kotlin uninitialized-property
                    // exception naming "toaster" instead of a NullPointerException.
                    if (show == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("toaster");
                        throw null;
                    }
                    BasicInfoViewModel.show$default(show, message, 0, 0, null, 14);
                }
        }
    }
}

/*
 * Kotlin Function1 whose behavior is chosen by kind, with target cast to the type each case
 * expects. Kind 0 checks that a ViewOwner's view is set. Kind 1 applies a chosen MBTI string on
 * the sign-up profile screen. Kind 2 stops a refresh indicator after an error. Any other kind
 * handles an intro-timer response for a ChoiceViewModel. Every path either returns Unit or throws.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.dorvalia.data.entity.choice.ChoiceStatusCode;
import com.norlanor.dorvalia.preference.RegistrationCache;
import com.norlanor.presenter.signup.profile.SignUpProfileActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActionFunction implements Function1 {
    public final int kind;
    public final Object target;

    public ActionFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                ViewOwner viewOwner = (ViewOwner) obj3;
                ViewEvent event = (ViewEvent) obj;
                // A null view throws through throwUninitialized. When the view is set, nothing
                // else happens and Unit is returned.
                if (viewOwner.view == null) {
                    KotlinChecks.throwUninitialized("view");
                    throw null;
                }
                return Unit.INSTANCE;
            case 1:
                SignUpProfileActivity signUpProfileActivity = (SignUpProfileActivity) obj3;
                String it = (String) obj;
                int stability = SignUpProfileActivity.stability;
                ProfileState viewModel = signUpProfileActivity.getViewModel();
                // The update is launched in the view model's viewModelScope with the default
                // start, so it runs asynchronously and the cache and UI steps below do not wait
                // for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MbtiUpdateJob(viewModel, it, null));
                AppPreferenceManager preferenceManager = signUpProfileActivity.preferenceManager;
                // The saved registration passes through copyWithDefaults, then mbti is set on the
                // result and the result is saved back, so the cached registration holds the new
                // value.
                RegistrationCache registrationCache = RegistrationCache.copyWithDefaults(preferenceManager.getRegistration(), null, null, null, null, null,
                        536870911);
                registrationCache.setMbti(it);
                Unit unit = Unit.INSTANCE;
                preferenceManager.saveRegistration(registrationCache);
                // The chosen value is shown in nicknameField. Focus then leaves that field for
                // focusTarget before the soft keyboard is raised for inputField.
                signUpProfileActivity.getBinding().nicknameField.setValue(it);
                signUpProfileActivity.getBinding().nicknameField.clearFocus();
                signUpProfileActivity.getBinding().focusTarget.requestFocus();
                signUpProfileActivity.focusWithSoftKeyboard(signUpProfileActivity.getBinding().inputField);
                return Unit.INSTANCE;
            case 2:
                RefreshableHost refreshableHost = (RefreshableHost) obj3;
                Throwable error = (Throwable) obj;
                RefreshBinding refreshBinding = refreshableHost.binding;
                // The error only resets the refresh indicator. A missing binding throws through
                // throwUninitialized.
                if (refreshBinding != null) {
                    refreshBinding.refreshLayout.setRefreshing(false);
                    return Unit.INSTANCE;
                }
                KotlinChecks.throwUninitialized("binding");
                throw null;
            default:
                ChoiceViewModel choiceViewModel = (ChoiceViewModel) obj3;
                BaseModelV2 it2 = (BaseModelV2) obj;
                // Only a successful response with non-null data starts the choice flow. The data
                // is published to introTimerState, then startChoice receives its time count and
                // next status. The data is cast to Choice.IntroTimer, so any other data type fails
                // here. Every other response sets the status to OFFLINE.
                if (it2.isResponseSuccessful() && it2.getData() != null) {
                    MutableLiveData introTimerState = choiceViewModel.introTimerState;
                    StateUpdates.set(introTimerState, it2.getData());
                    int timeCount = ((Choice.IntroTimer) it2.getData()).getTimeCount();
                    choiceViewModel.startChoice(timeCount, ((Choice.IntroTimer) it2.getData()).getNextStatus());
                } else {
                    choiceViewModel.onStatusChanged(ChoiceStatusCode.OFFLINE, null);
                }
                return Unit.INSTANCE;
        }
    }
}

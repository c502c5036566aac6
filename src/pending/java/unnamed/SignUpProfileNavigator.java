/*
 * Back action for the sign-up profile flow. It reads the current page from the host state on each
 * call, finishes the activity on page 0 and otherwise calls the view model's goBack.
 */
package unnamed;

import com.norlanor.presenter.signup.renewal.NewSignUpProfileActivity;
import com.norlanor.presenter.signup.renewal.NewSignUpProfileViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignUpProfileNavigator implements Function0 {
    public final NewSignUpProfileActivity activity;
    public final NewSignUpProfileViewModel presenter;
    public final HostState stateFlow;

    public SignUpProfileNavigator(HostState hostState, NewSignUpProfileActivity newSignUpProfileActivity, NewSignUpProfileViewModel newSignUpProfileViewModel) {
        this.activity = newSignUpProfileActivity;
        this.presenter = newSignUpProfileViewModel;
        this.stateFlow = hostState;
    }

    @Override
    public final Object invoke() {
        int i = NewSignUpProfileActivity.NO_VALUE;
        // The state value must be a SignUpUiState, or this cast throws ClassCastException. Because
        // it is read on each call, it reflects the latest page.
        if (((SignUpUiState) this.stateFlow.getValue()).currentPage == 0) {
            this.activity.finish();
        } else {
            this.presenter.goBack();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Zero-argument action with two forms, fixed by the constructor used. The annotated-text form
 * returns its text as is. The sign-up form logs a "nickname" event for the view model, then
 * selects index 2 on it and returns Unit.
 */
package unnamed;

import com.norlanor.presenter.signup.renewal.NewSignUpProfileActivity;
import com.norlanor.presenter.signup.renewal.NewSignUpProfileViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignUpNicknameAction implements Function0 {
    public final int kind;
    public final Object target;

    public SignUpNicknameAction(AnnotatedText annotatedText) {
        this.kind = 0;
        this.target = annotatedText;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return (AnnotatedText) obj;
            default:
                NewSignUpProfileViewModel newSignUpProfileViewModel = (NewSignUpProfileViewModel) obj;
                NewSignUpProfileActivity.trackEvent(newSignUpProfileViewModel, "nickname");
                newSignUpProfileViewModel.selectIndex(2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Only the view model is kept as the target; kind 1 routes invoke to the sign-up branch.
     */
    public SignUpNicknameAction(NewSignUpProfileActivity newSignUpProfileActivity, NewSignUpProfileViewModel newSignUpProfileViewModel) {
        this.kind = 1;
        this.target = newSignUpProfileViewModel;
    }
}

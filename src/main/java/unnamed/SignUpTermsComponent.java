package unnamed;

import com.norlanor.presenter.signup.terms.SignUpTermsActivity;

/** Fills the sign-up terms screen's injected fields (the activity component). */
public interface SignUpTermsComponent {
    void injectSignUpTermsActivity(SignUpTermsActivity signUpTermsActivity);
}

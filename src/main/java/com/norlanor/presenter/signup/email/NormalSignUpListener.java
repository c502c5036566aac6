package com.norlanor.presenter.signup.email;

import android.content.Intent;

import com.norlanor.dorvalia.data.entity.user.NormalSignUp;
import com.norlanor.dorvalia.preference.RegistrationCache;
import com.norlanor.presenter.signup.profile.SignUpProfileActivity;
import com.norlanor.presenter.signup.renewal.NewSignUpProfileActivity;

import app.core.api.ApiResponseListener;
import unnamed.FeatureFlags;

/**
 * The answer of user/normal_signup: the new account's token and e-mail go to the registration cache and the
 * sign-up goes on to the profile form that login home's sign-up opens (FeatureFlags); a refusal shows the server's message, a failure the server error.
 */
public final class NormalSignUpListener extends ApiResponseListener {
    public final SignUpEmailActivity activity;

    public NormalSignUpListener(SignUpEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, Object result) {
        activity.hideLoadingDialog();
        NormalSignUp signUp = (NormalSignUp) result;
        if (!signUp.isResponseSuccessful()) {
            activity.toast(signUp.getMessage());
            return;
        }
        RegistrationCache cache = activity.preferenceManager.getRegistrationCache();
        cache.setToken(signUp.getToken());
        cache.setEmail(activity.emailEditText.getText().toString());
        activity.preferenceManager.put(cache);
        if (FeatureFlags.instance.isRenewal()) {
            activity.startActivity(new Intent(activity, NewSignUpProfileActivity.class));
        } else {
            SignUpProfileActivity.Companion.start(activity, cache);
        }
    }

    @Override
    public void onFailure(int code, Exception e) {
        SignUpEmailActivity.showServerError(activity);
        activity.hideLoadingDialog();
    }
}

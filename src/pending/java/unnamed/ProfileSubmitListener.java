/*
 * Handles the profile submit button. It reads the current UI state, and if that state is invalid,
 * it finds the first problem field in a fixed order: gender, age, nickname, job, location, height,
 * weight, style, alcohol, then smoke. For that field it shows a toast whose template has the
 * field's label formatted in, and scrolls the form to it. Each click reports only one field.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import com.DorvaLia.R;
import com.norlanor.presenter.signup.profile.SignUpProfileActivity;

public final class ProfileSubmitListener implements View.OnClickListener {
    public final SignUpProfileActivity activity;

    public ProfileSubmitListener(SignUpProfileActivity signUpProfileActivity) {
        activity = signUpProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = SignUpProfileActivity.STABILITY;
        SignUpProfileActivity activity = this.activity;
        SignUpProfileUiState uiState = (SignUpProfileUiState) activity.getViewModel().uiStateHolder.state.getValue();

        // A valid state does nothing here. If isValid is false but every checked field passes, the
        // method also ends with no message.
        if (!uiState.isValid()) {
            ProfileField gender = uiState.gender;
            // Gender counts as set only when it has a value and no error. Otherwise the else
            // branch at the end handles it.
            if (gender.value != null && !gender.isError) {
                ProfileField age = uiState.age;
                // Age uses the not-selected message, both when it is missing and when it has an
                // error.
                if (age.value == null || age.isError) {
                    LazyValue lazyToast = Toasts.lazyToast(activity);
                    String message = activity.getString(R.string.signup_field_not_select, activity.getString(R.string.signup_profile_age));
                    BasicInfoViewModel.show((BasicInfoViewModel) lazyToast.getValue(), message, 0, 0, null, 14);
                    ScrollViewHelper.scrollToView(activity.getBinding().scrollView, activity.getBinding().ageField);
                    return;
                }
                ProfileField nickname = uiState.nickname;
                Object nicknameValue = nickname.value;
                // A nickname that is missing or in error is split by its text. Non-empty text such
                // as "ab" in error gets the invalid-value message. Null or empty text gets the
                // not-filled message. The cast assumes the stored value is a CharSequence.
                if (nicknameValue == null || nickname.isError) {
                    CharSequence text = (CharSequence) nicknameValue;
                    if (text != null && text.length() != 0) {
                        LazyValue lazyToast = Toasts.lazyToast(activity);
                        String message = activity.getString(R.string.signup_field_invalide_value, activity.getString(R.string.signup_profile_nickname));
                        BasicInfoViewModel.show((BasicInfoViewModel) lazyToast.getValue(), message, 0, 0, null, 14);
                        ScrollViewHelper.scrollToView(activity.getBinding().scrollView, activity.getBinding().nicknameField);
                        return;
                    }
                    LazyValue lazyToast = Toasts.lazyToast(activity);
                    String message = activity.getString(R.string.signup_field_not_fill, activity.getString(R.string.signup_profile_nickname));
                    BasicInfoViewModel.show((BasicInfoViewModel) lazyToast.getValue(), message, 0, 0, null, 14);
                    ScrollViewHelper.scrollToView(activity.getBinding().scrollView, activity.getBinding().nicknameField);
                    return;
                }
                ProfileField job = uiState.job;
                // Job uses the not-filled template, unlike the selection fields around it.
                if (job.value == null || job.isError) {
                    LazyValue lazyToast = Toasts.lazyToast(activity);
                    String message = activity.getString(R.string.signup_field_not_fill, activity.getString(R.string.signup_profile_job));
                    BasicInfoViewModel.show((BasicInfoViewModel) lazyToast.getValue(), message, 0, 0, null, 14);
                    ScrollViewHelper.scrollToView(activity.getBinding().scrollView, activity.getBinding().jobField);
                    return;
                }
                ProfileField location = uiState.location;
                // Location reports not selected and scrolls to the location field.
                if (location.value == null || location.isError) {
                    LazyValue lazyToast = Toasts.lazyToast(activity);
                    String message = activity.getString(R.string.signup_field_not_select, activity.getString(R.string.signup_profile_location));
                    BasicInfoViewModel.show((BasicInfoViewModel) lazyToast.getValue(), message, 0, 0, null, 14);
                    ScrollViewHelper.scrollToView(activity.getBinding().scrollView, activity.getBinding().locationField);
                    return;
                }
                ProfileField height = uiState.height;
                Object heightValue = height.value;
                // Height tells the two cases apart. A null value reports not selected. A non-null
                // value with an error reports an invalid value. Both scroll to the height field.
                if (heightValue == null || height.isError) {
                    if (heightValue == null) {
                        LazyValue lazyToast = Toasts.lazyToast(activity);
                        String message = activity.getString(R.string.signup_field_not_select, activity.getString(R.string.signup_profile_height));
                        BasicInfoViewModel.show((BasicInfoViewModel) lazyToast.getValue(), message, 0, 0, null, 14);
                        ScrollViewHelper.scrollToView(activity.getBinding().scrollView, activity.getBinding().heightField);
                        return;
                    }
                    LazyValue lazyToast = Toasts.lazyToast(activity);
                    String message = activity.getString(R.string.signup_field_invalide_value, activity.getString(R.string.signup_profile_height));
                    BasicInfoViewModel.show((BasicInfoViewModel) lazyToast.getValue(), message, 0, 0, null, 14);
                    ScrollViewHelper.scrollToView(activity.getBinding().scrollView, activity.getBinding().heightField);
                    return;
                }
                ProfileField weight = uiState.weight;
                // Weight and the fields after it each use one message for both a missing value and
                // an error.
                if (weight.value == null || weight.isError) {
                    LazyValue lazyToast = Toasts.lazyToast(activity);
                    String message = activity.getString(R.string.signup_field_not_select, activity.getString(R.string.signup_profile_weight));
                    BasicInfoViewModel.show((BasicInfoViewModel) lazyToast.getValue(), message, 0, 0, null, 14);
                    ScrollViewHelper.scrollToView(activity.getBinding().scrollView, activity.getBinding().weightField);
                    return;
                }
                ProfileField style = uiState.style;
                if (style.value == null || style.isError) {
                    LazyValue lazyToast = Toasts.lazyToast(activity);
                    String message = activity.getString(R.string.signup_field_not_select, activity.getString(R.string.signup_profile_style));
                    BasicInfoViewModel.show((BasicInfoViewModel) lazyToast.getValue(), message, 0, 0, null, 14);
                    ScrollViewHelper.scrollToView(activity.getBinding().scrollView, activity.getBinding().styleField);
                    return;
                }
                ProfileField alcohol = uiState.alcohol;
                // Alcohol uses the not-filled template, while style and smoke use not-selected.
                if (alcohol.value == null || alcohol.isError) {
                    LazyValue lazyToast = Toasts.lazyToast(activity);
                    String message = activity.getString(R.string.signup_field_not_fill, activity.getString(R.string.signup_profile_alcohol));
                    BasicInfoViewModel.show((BasicInfoViewModel) lazyToast.getValue(), message, 0, 0, null, 14);
                    ScrollViewHelper.scrollToView(activity.getBinding().scrollView, activity.getBinding().alcoholField);
                    return;
                }
                ProfileField smoke = uiState.smoke;
                if (smoke.value == null || smoke.isError) {
                    LazyValue lazyToast = Toasts.lazyToast(activity);
                    String message = activity.getString(R.string.signup_field_not_select, activity.getString(R.string.signup_profile_smoke));
                    BasicInfoViewModel.show((BasicInfoViewModel) lazyToast.getValue(), message, 0, 0, null, 14);
                    ScrollViewHelper.scrollToView(activity.getBinding().scrollView, activity.getBinding().smokeField);
                    return;
                }
            } else {
                // The gender failure path shows the toast and gives both gender options a red
                // rectangle background. It then scrolls to the first option, because no single
                // gender field exists.
                LazyValue lazyToast = Toasts.lazyToast(activity);
                String message = activity.getString(R.string.signup_field_not_select, activity.getString(R.string.filter_activity_gender));
                BasicInfoViewModel.show((BasicInfoViewModel) lazyToast.getValue(), message, 0, 0, null, 14);
                View genderOption = activity.getBinding().genderFirstOption;
                Resources resources = activity.getResources();
                ThreadLocal<TypedValue> tempValue = ResourceUtils.tempTypedValue;
                // The drawable is loaded with a null theme.
                genderOption.setBackground(resources.getDrawable(R.drawable.bg_red_rect, null));
                activity.getBinding().genderSecondOption.setBackground(activity.getResources().getDrawable(R.drawable.bg_red_rect, null));
                ScrollViewHelper.scrollToView(activity.getBinding().scrollView, activity.getBinding().genderFirstOption);
            }
        }
    }
}

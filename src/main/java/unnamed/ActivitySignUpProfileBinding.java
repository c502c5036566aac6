/*
 * Inflates activity_sign_up_profile and resolves every form view once, in the private constructor,
 * through find, so a layout that lacks any id fails when inflated rather than later. Fields are
 * filled in declaration order, and construction stops at the first missing view. inflate is the
 * public entry point, and getRoot returns the LinearLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.DorvaLia.R;
import com.dorvalia.designsystem.component.DorvaLiaButton;
import com.norlanor.presenter.signup.profile.view.SignUpInputField;

/** View binding of layout activity_sign_up_profile (the sign-up profile screen). */
public final class ActivitySignUpProfileBinding implements ViewBinding {
    public final LinearLayout root;
    /** The guide text above the form (layout_signup_profile_guide). */
    public final LayoutSignUpProfileGuideBinding guideLayout;
    public final SignUpInputField nicknameField;
    public final SignUpInputField birthdayField;
    public final SignUpInputField regionField;
    public final SignUpInputField birthYearField;
    public final SignUpInputField birthMonthField;
    public final SignUpInputField heightField;
    public final SignUpInputField weightField;
    public final SignUpInputField religionField;
    public final SignUpInputField smokingField;
    public final SignUpInputField marriedField;
    public final SignUpInputField interestsField;
    public final SignUpInputField emailField;
    public final SignUpInputField kakaoIdField;
    public final View focusHolder;
    public final ScrollView scrollView;
    public final LinearLayout maleButton;
    public final LinearLayout femaleButton;
    public final TextView maleText;
    public final TextView femaleText;
    public final DorvaLiaButton nextButton;

    private ActivitySignUpProfileBinding(LinearLayout root) {
        this.root = root;
        // guide_layout must be a TextView, because it is cast and wrapped so that the guide is
        // reached through its own binding.
        this.guideLayout = new LayoutSignUpProfileGuideBinding((TextView) find(R.id.guide_layout, root));
        this.nicknameField = find(R.id.nickname_field, root);
        this.birthdayField = find(R.id.birthday_field, root);
        this.regionField = find(R.id.region_field, root);
        this.birthYearField = find(R.id.birth_year_field, root);
        this.birthMonthField = find(R.id.birth_month_field, root);
        this.heightField = find(R.id.height_field, root);
        this.weightField = find(R.id.weight_field, root);
        this.religionField = find(R.id.religion_field, root);
        this.smokingField = find(R.id.smoking_field, root);
        this.marriedField = find(R.id.married_field, root);
        this.interestsField = find(R.id.interests_field, root);
        this.emailField = find(R.id.email_field, root);
        this.kakaoIdField = find(R.id.kakao_id_field, root);
        this.focusHolder = find(R.id.focus_holder, root);
        this.scrollView = find(R.id.scroll_view, root);
        this.maleButton = find(R.id.male_button, root);
        this.femaleButton = find(R.id.female_button, root);
        this.maleText = find(R.id.male_text, root);
        this.femaleText = find(R.id.female_text, root);
        this.nextButton = find(R.id.next_button, root);
    }

    /**
     * T is inferred from the field being assigned, so a view of another type throws
     * ClassCastException at that assignment in the constructor. A null from ViewFinder becomes a
     * NullPointerException whose message carries the id's full resource name, so the missing view
     * is named rather than shown as a number.
     */
    private static <T extends View> T find(int id, View root) {
        T view = ViewFinder.find(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The null parent leaves the root unattached, and the cast needs the layout root to be a
     * LinearLayout.
     */
    public static ActivitySignUpProfileBinding inflate(LayoutInflater inflater) {
        return new ActivitySignUpProfileBinding((LinearLayout) inflater.inflate(R.layout.activity_sign_up_profile, null, false));
    }
}

/*
 * Lazily builds one of two objects, chosen by an integer kind. Kind 0 asks an ad header object to
 * produce a value from itself. Any other kind inflates the sign-up profile layout and assembles
 * its view binding. The binding path looks up twenty-one child views in a fixed order, stops at
 * the first one that is missing, and reports that view's resource name. Callers receive the built
 * object, or null after the failure report.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.DorvaLia.R;
import com.norlanor.presenter.signup.profile.SignUpProfileActivity;
import com.norlanor.presenter.signup.profile.view.SignUpInputField;
import com.dorvalia.designsystem.component.DorvaLiaButton;
import com.tnkfactory.ad.basic.ITnkHeaderImpl;
import kotlin.jvm.functions.Function0;

public final class ProfileBinderFactory implements Function0 {
    /**
     * This selects the branch in invoke. Only 0 is handled specially; every other value, negative
     * ones included, takes the sign-up binding branch.
     */
    public final int kind;
    /**
     * The source is untyped so one class can serve both branches. invoke casts it to the type its
     * branch needs, so a source that does not fit the kind fails with ClassCastException.
     */
    public final Object source;

    /**
     * The parameters come as source then kind, the reverse of the field order, so check the
     * argument order at call sites.
     */
    public ProfileBinderFactory(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * invoke caches nothing, so each call builds a new result; on the binding path, calling it
     * twice inflates the layout twice.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {

            case 0: {
                // The header object is passed to its own b method as the argument, and whatever b
                // returns is returned unchanged.
                ITnkHeaderImpl iTnkHeaderImpl = (ITnkHeaderImpl) source;
                return iTnkHeaderImpl.b(iTnkHeaderImpl);
            }

            default: {
                // Inflates the sign-up profile layout and binds its child views
                SignUpProfileActivity signUpProfileActivity = (SignUpProfileActivity) source;
                int i = SignUpProfileActivity.DEFAULT_STATE;
                // Inflating with a null parent and attachToRoot false returns the layout's root
                // view, detached. The root's layout_ attributes are not applied until it is added
                // to a parent.
                View inflate = signUpProfileActivity.getLayoutInflater().inflate(R.layout.activity_signup_profile, null, false);
                // viewId always holds the id of the lookup in progress, because each step assigns
                // it before searching. When a lookup returns null, control falls through to the
                // error path with viewId naming that view. For example, if button_next is found
                // but field_age is not, viewId is R.id.field_age at the failure.
                int viewId = R.id.button_next;
                // Each found view is cast to its expected type before the null check. A view of
                // the wrong class with a matching id therefore throws ClassCastException instead
                // of producing the missing-view message.
                DorvaLiaButton dorvaLiaButton = (DorvaLiaButton) ChildViews.find(R.id.button_next, inflate);
                if (dorvaLiaButton != null) {
                    viewId = R.id.field_age;
                    // The thirteen input fields are looked up in alphabetical order of their ids,
                    // and they are passed to the binding in that same order.
                    SignUpInputField signUpInputField = (SignUpInputField) ChildViews.find(R.id.field_age, inflate);
                    if (signUpInputField != null) {
                        viewId = R.id.field_alcohol;
                        SignUpInputField signUpInputField2 = (SignUpInputField) ChildViews.find(R.id.field_alcohol, inflate);
                        if (signUpInputField2 != null) {
                            viewId = R.id.field_body_type;
                            SignUpInputField signUpInputField3 = (SignUpInputField) ChildViews.find(R.id.field_body_type, inflate);
                            if (signUpInputField3 != null) {
                                viewId = R.id.field_company;
                                SignUpInputField signUpInputField4 = (SignUpInputField) ChildViews.find(R.id.field_company, inflate);
                                if (signUpInputField4 != null) {
                                    viewId = R.id.field_height;
                                    SignUpInputField signUpInputField5 = (SignUpInputField) ChildViews.find(R.id.field_height, inflate);
                                    if (signUpInputField5 != null) {
                                        viewId = R.id.field_job;
                                        SignUpInputField signUpInputField6 = (SignUpInputField) ChildViews.find(R.id.field_job, inflate);
                                        if (signUpInputField6 != null) {
                                            viewId = R.id.field_mbti;
                                            SignUpInputField signUpInputField7 = (SignUpInputField) ChildViews.find(R.id.field_mbti, inflate);
                                            if (signUpInputField7 != null) {
                                                viewId = R.id.field_nickname;
                                                SignUpInputField signUpInputField8 = (SignUpInputField) ChildViews.find(R.id.field_nickname, inflate);
                                                if (signUpInputField8 != null) {
                                                    viewId = R.id.field_region;
                                                    SignUpInputField signUpInputField9 = (SignUpInputField) ChildViews.find(R.id.field_region, inflate);
                                                    if (signUpInputField9 != null) {
                                                        viewId = R.id.field_religion;
                                                        SignUpInputField signUpInputField10 = (SignUpInputField) ChildViews.find(R.id.field_religion, inflate);
                                                        if (signUpInputField10 != null) {
                                                            viewId = R.id.field_school;
                                                            SignUpInputField signUpInputField11 = (SignUpInputField) ChildViews.find(R.id.field_school, inflate);
                                                            if (signUpInputField11 != null) {
                                                                viewId = R.id.field_smoke;
                                                                SignUpInputField signUpInputField12 = (SignUpInputField) ChildViews.find(R.id.field_smoke, inflate);
                                                                if (signUpInputField12 != null) {
                                                                    viewId = R.id.field_style;
                                                                    SignUpInputField signUpInputField13 = (SignUpInputField) ChildViews.find(R.id.field_style, inflate);
                                                                    if (signUpInputField13 != null) {
                                                                        viewId = R.id.layout_appbar;
                                                                        View appbarView = ChildViews.find(R.id.layout_appbar, inflate);
                                                                        if (appbarView != null) {
                                                                            // The app bar is found as a plain View and wrapped
                                                                            // by AppbarBinding.bind. The outer binding keeps
                                                                            // that nested binding, not the raw view.
                                                                            AppbarBinding appbarBinding = AppbarBinding.bind(appbarView);
                                                                            // The inflated root is cast to LinearLayout and
                                                                            // becomes the binding's root. A different root type
                                                                            // in the layout would throw ClassCastException here
                                                                            // rather than produce the missing-view error.
                                                                            LinearLayout linearLayout = (LinearLayout) inflate;
                                                                            viewId = R.id.layout_sexual;
                                                                            // layout_sexual must exist for binding to succeed,
                                                                            // and the view found is kept for the binding.
                                                                            LinearLayout layoutSexual = (LinearLayout) ChildViews.find(R.id.layout_sexual, inflate);
                                                                            if (layoutSexual != null) {
                                                                                viewId = R.id.layout_sexual_man;
                                                                                // The man and woman option rows are separate
                                                                                // required views, and each is checked for null like
                                                                                // the rest.
                                                                                LinearLayout linearLayout2 = (LinearLayout) ChildViews.find(R.id.layout_sexual_man, inflate);
                                                                                if (linearLayout2 != null) {
                                                                                    viewId = R.id.layout_sexual_woman;
                                                                                    LinearLayout linearLayout3 = (LinearLayout) ChildViews.find(R.id.layout_sexual_woman, inflate);
                                                                                    if (linearLayout3 != null) {
                                                                                        viewId = R.id.scrollView_profile;
                                                                                        ScrollView scrollView = (ScrollView) ChildViews.find(R.id.scrollView_profile, inflate);
                                                                                        if (scrollView != null) {
                                                                                            viewId = R.id.tv_sexual_man;
                                                                                            TextView textView = (TextView) ChildViews.find(R.id.tv_sexual_man, inflate);
                                                                                            if (textView != null) {
                                                                                                viewId = R.id.tv_sexual_woman;
                                                                                                TextView textView2 = (TextView) ChildViews.find(R.id.tv_sexual_woman, inflate);
                                                                                                if (textView2 != null) {
                                                                                                    // This line is reached only when all twenty-one
                                                                                                    // lookups succeed. The constructor arguments are
                                                                                                    // positional: root, button, the thirteen fields, the
                                                                                                    // app bar binding, the three sexual layouts, the
                                                                                                    // scroll view, then the two text views. This order
                                                                                                    // must match the binding class.
                                                                                                    return new ActivitySignupProfileBinding(linearLayout, dorvaLiaButton, signUpInputField, signUpInputField2, signUpInputField3, signUpInputField4, signUpInputField5, signUpInputField6, signUpInputField7, signUpInputField8, signUpInputField9, signUpInputField10, signUpInputField11, signUpInputField12, signUpInputField13, appbarBinding, layoutSexual, linearLayout2, linearLayout3, scrollView, textView, textView2);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This runs for whichever view was missing first. getResourceName turns the
                // numeric id into its package:type/entry name, so the message ends with something
                // like id/field_age instead of a bare number.
                ErrorHelper.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
                // If fail returns instead of throwing, callers receive null here.
                return null;
            }
        }
    }
}

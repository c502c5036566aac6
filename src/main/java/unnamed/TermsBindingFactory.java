/*
 * Inflates the sign-up terms layout for the given activity and checks that each required child
 * view exists, in a fixed order. Each lookup is nested inside the success of the one before it. id
 * is updated before every lookup, so it always names the view being checked. When every lookup
 * succeeds, the method returns a binding holding the root and five of the views. When any lookup
 * fails, control falls through to an error report that names that view's resource, and the method
 * returns null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norlanor.presenter.signup.terms.SignUpTermsActivity;
import com.dorvalia.designsystem.component.DorvaLiaButton;
import com.dorvalia.designsystem.component.DorvaLiaCheckBox;
import kotlin.jvm.functions.Function0;

public final class TermsBindingFactory implements Function0<ActivitySignUpTermsBinding> {
    public final SignUpTermsActivity activity;

    public TermsBindingFactory(SignUpTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ActivitySignUpTermsBinding invoke() {
        // The layout is inflated with no parent and attachToRoot false, so the returned root is
        // detached and nothing is added to the activity's window here.
        View root = this.activity.getLayoutInflater().inflate(com.DorvaLia.R.layout.activity_sign_up_terms, null, false);
        int id = com.DorvaLia.R.id.button_next;
        DorvaLiaButton nextButton = (DorvaLiaButton)ViewBinder.findView(com.DorvaLia.R.id.button_next, root);
        if(nextButton != null) {
            id = com.DorvaLia.R.id.checkbox_all_agree;
            DorvaLiaCheckBox allAgreeCheckBox = (DorvaLiaCheckBox)ViewBinder.findView(com.DorvaLia.R.id.checkbox_all_agree, root);
            if(allAgreeCheckBox != null) {
                id = com.DorvaLia.R.id.image_back;
                AppCompatImageView backImage = (AppCompatImageView)ViewBinder.findView(com.DorvaLia.R.id.image_back, root);
                if(backImage != null) {
                    id = com.DorvaLia.R.id.layout_all_agree;
                    ConstraintLayout allAgreeLayout = (ConstraintLayout)ViewBinder.findView(com.DorvaLia.R.id.layout_all_agree, root);
                    if(allAgreeLayout != null) {
                        id = com.DorvaLia.R.id.layout_app_bar;
                        // The app bar and the two text views are only checked for presence. They
                        // are not stored in the binding.
                        if(((ConstraintLayout)ViewBinder.findView(com.DorvaLia.R.id.layout_app_bar, root)) != null) {
                            id = com.DorvaLia.R.id.recycler;
                            RecyclerView recyclerView = (RecyclerView)ViewBinder.findView(com.DorvaLia.R.id.recycler, root);
                            if(recyclerView != null) {
                                id = com.DorvaLia.R.id.text_title;
                                if(((TextView)ViewBinder.findView(com.DorvaLia.R.id.text_title, root)) != null) {
                                    id = com.DorvaLia.R.id.text_tooltip;
                                    if(((TextView)ViewBinder.findView(com.DorvaLia.R.id.text_tooltip, root)) != null) {
                                        // The root is cast to ConstraintLayout, so the layout's
                                        // top-level element must be one.
                                        return new ActivitySignUpTermsBinding(((ConstraintLayout)root), nextButton, allAgreeCheckBox, backImage, allAgreeLayout, recyclerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the recycler is absent, id still holds R.id.recycler when control
        // reaches this line, so the message names that resource.
        ErrorReporter.report("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }
}

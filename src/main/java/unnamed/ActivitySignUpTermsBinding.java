/*
 * Holds the terms screen's views, which are found elsewhere and passed to the constructor in one
 * call, so it does no inflation or lookup of its own. getRoot returns the ConstraintLayout that
 * was passed in.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvalia.designsystem.component.DorvaLiaButton;
import com.dorvalia.designsystem.component.DorvaLiaCheckBox;

/** View binding of layout activity_sign_up_terms. */
public final class ActivitySignUpTermsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final DorvaLiaButton confirmButton;
    public final DorvaLiaCheckBox allAgreeCheckBox;
    public final AppCompatImageView backButton;
    public final ConstraintLayout allAgreeLayout;
    public final RecyclerView termsRecycler;

    /**
     * Arguments are stored as given with no null check, so the caller must find each view.
     * rootView and allAgreeLayout are both ConstraintLayouts, so swapping them would still
     * compile.
     */
    public ActivitySignUpTermsBinding(ConstraintLayout rootView, DorvaLiaButton confirmButton, DorvaLiaCheckBox allAgreeCheckBox,
                                      AppCompatImageView backButton, ConstraintLayout allAgreeLayout, RecyclerView termsRecycler) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.allAgreeCheckBox = allAgreeCheckBox;
        this.backButton = backButton;
        this.allAgreeLayout = allAgreeLayout;
        this.termsRecycler = termsRecycler;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

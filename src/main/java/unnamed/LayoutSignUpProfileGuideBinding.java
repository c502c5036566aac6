package unnamed;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of layout layout_signup_profile_guide (the sign-up profile's guide text). */
public final class LayoutSignUpProfileGuideBinding implements ViewBinding {
    public final TextView root;

    public LayoutSignUpProfileGuideBinding(TextView root) {
        this.root = root;
    }

    @Override
    public TextView getRoot() {
        return root;
    }
}

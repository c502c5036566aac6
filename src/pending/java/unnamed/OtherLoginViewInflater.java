/*
 * Inflates the other-login layout without a parent and builds its view binding. It checks four
 * required children in a fixed order. If all four exist, it returns a ViewOtherLoginBinding rooted
 * at the ConstraintLayout. Otherwise it reports which id was missing and returns null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norlanor.presenter.loginhome.LoginHomeActivity;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;

public final class OtherLoginViewInflater implements Function0 {
    public final LoginHomeActivity activity;

    public OtherLoginViewInflater(LoginHomeActivity loginHomeActivity) {
        this.activity = loginHomeActivity;
    }

    @Override
    public final Object invoke() {
        int noResultCode = LoginHomeActivity.NO_RESULT_CODE;
        // The view is inflated with a null parent and without attaching, so the caller decides
        // where it is placed.
        View view = this.activity.getLayoutInflater().inflate(com.DorvaLia.R.layout.view_other_login, null, false);
        // Id of the view currently looked up, reported if it is missing
        int i = com.DorvaLia.R.id.image_close;
        ImageView imageClose = (ImageView) ViewBindings.findChildViewById(view, com.DorvaLia.R.id.image_close);
        if (imageClose != null) {
            // i is advanced before each lookup. For example, if image_close is found but text_help
            // is missing, the report names text_help.
            i = com.DorvaLia.R.id.text_help;
            TextView textHelp = (TextView) ViewBindings.findChildViewById(view, com.DorvaLia.R.id.text_help);
            if (textHelp != null) {
                i = com.DorvaLia.R.id.text_title;
                // text_title must exist, but it is not kept in the binding.
                if ((TextView) ViewBindings.findChildViewById(view, com.DorvaLia.R.id.text_title) != null) {
                    i = com.DorvaLia.R.id.view_login_buttons;
                    RecyclerView loginButtons = (RecyclerView) ViewBindings.findChildViewById(view, com.DorvaLia.R.id.view_login_buttons);
                    if (loginButtons != null) {
                        // The root is cast to ConstraintLayout, so the layout's root element must
                        // be one.
                        return new ViewOtherLoginBinding(imageClose, textHelp, (ConstraintLayout) view, loginButtons);
                    }
                }
            }
        }
        // Only reached when a lookup fails; i holds the id of the first missing view.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}

/*
 * Click listener whose type picks the action. Type 0 copies the push token text of a
 * DevelopmentModeActivity to the clipboard, and any other type sends a back press through a
 * SignUpTermsActivity's dispatcher.
 */
package unnamed;

import android.view.View;

import com.norlanor.presenter.developer.DevelopmentModeActivity;
import com.norlanor.presenter.signup.terms.SignUpTermsActivity;

public final class ClickAction implements View.OnClickListener {
    public final int type;
    public final BaseComponentActivity host;

    /**
     * The host must be the activity class the type expects, or onClick throws ClassCastException.
     */
    public ClickAction(BaseComponentActivity baseComponentActivity, int type) {
        this.type = type;
        this.host = baseComponentActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DevelopmentModeActivity developmentModeActivity = (DevelopmentModeActivity) this.host;
                developmentModeActivity.copyToClipboard(developmentModeActivity.getBinding().textPushToken.getText().toString());
                return;
            default:
                ((SignUpTermsActivity) this.host).getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}

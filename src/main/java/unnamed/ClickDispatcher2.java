package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlanor.presenter.login.LoginActivity;
import com.norlanor.presenter.password.PasswordResetActivity;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcher2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 0 expects a LoginActivity and opens password reset. A mismatched target fails its cast.
     */
    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.type) {
            case 0:
                LoginActivity activity = (LoginActivity) target;
                activity.startActivity(new Intent(activity, PasswordResetActivity.class));
                return;

            // The other types (the TNK CPS dialog's tab click, the SDK's own lambda) wait in
            // ClickDispatcher2Parts: nothing in the app creates them.
            default:
                return;
        }
    }
}

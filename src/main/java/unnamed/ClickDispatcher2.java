package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlanor.presenter.login.LoginActivity;
import com.norlanor.presenter.password.PasswordResetActivity;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcher2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Type 0 expects a LoginActivity and opens password reset. A mismatched target fails its cast.
     */
    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                LoginActivity activity = (LoginActivity) obj;
                int i2 = LoginActivity.DEFAULT_FLAG;
                activity.startActivity(new Intent(activity, PasswordResetActivity.class));
                return;

            // The other types (the TNK CPS dialog's tab click, the SDK's own lambda) wait in
            // ClickDispatcher2Parts: nothing in the app creates them.
            default:
                return;
        }
    }
}

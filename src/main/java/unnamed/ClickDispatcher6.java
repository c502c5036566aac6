package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlanor.presenter.login.LoginActivity;
import com.norlanor.presenter.loginhome.LoginHomeActivity;

/**
 * Shared click listener: type 1 expects a LoginActivity (the other types wait in ClickDispatcher6Parts). A target
 * of the wrong class throws ClassCastException on click.
 */
public final class ClickDispatcher6 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcher6(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.type) {
            case 1:
                LoginActivity activity = (LoginActivity) target;
                Intent intent = new Intent(activity, LoginHomeActivity.class).putExtra("URL_PARAMS", "firstPass").putExtra("EXTRA_IS_RELOAD_APP_SETTING", false);
                // CLEAR_TASK works only together with NEW_TASK. Both flags make LoginHomeActivity
                // the root of a fresh task, so Back cannot return to the login screen.
                int flags = Intent.FLAG_ACTIVITY_CLEAR_TASK;
                intent.addFlags(flags);
                flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                intent.addFlags(flags);
                activity.startActivity(intent);
                return;
            // The other types (the TNK ad list popup's click, a bottom sheet's dismiss) wait in
            // ClickDispatcher6Parts: nothing in the app creates them.
            default:
                return;
        }
    }
}

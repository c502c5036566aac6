package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.user.FindId;
import com.norlanor.presenter.login.LoginActivity;

/**
 * Shows the accounts the login's id lookup found (kind 1, the only one created), with the same dialogs as the
 * phone lookup's answer (NavigationConsumer kind 1), chosen by the lookup's status.
 */
public final class FoundAccountsRunnable implements Runnable {
    public final int kind;
    public final LoginActivity activity;
    public final FindId data;

    public FoundAccountsRunnable(int kind, LoginActivity activity, FindId data) {
        this.kind = kind;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void run() {
        new NavigationConsumer(activity, 1).accept(new BaseModelV2<>(200, null, data, null));
    }
}

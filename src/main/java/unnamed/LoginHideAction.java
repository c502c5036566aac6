/*
 * Rx Action that hides the held LoginActivity's loading dialog when it runs, and keeps a reference
 * to that activity for as long as it lives.
 */
package unnamed;

import com.norlanor.presenter.login.LoginActivity;

import io.reactivex.functions.Action;

public final class LoginHideAction
    implements Action
{

    public final LoginActivity activity;

    public LoginHideAction(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    @Override
    public final void run()
    {
        activity.hideLoadingDialog();
    }
}

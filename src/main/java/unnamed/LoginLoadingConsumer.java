/*
 * RxJava consumer that shows the LoginActivity's loading dialog each time it receives a value; the
 * value itself is ignored.
 */
package unnamed;

import com.norlanor.presenter.login.LoginActivity;

import io.reactivex.functions.Consumer;

public final class LoginLoadingConsumer implements Consumer {
    public final LoginActivity activity;

    public LoginLoadingConsumer(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object onStarted) {

        this.activity.showLoadingDialog();
    }
}

/*
 * On click, builds a feedback mail from the login activity and the found account's user key, then
 * sends it with a null argument.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.user.FindId;
import com.norlanor.presenter.login.LoginActivity;

public final class FindIdClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final FindId findId;

    public FindIdClickListener(LoginActivity loginActivity, FindId findId) {
        this.activity = loginActivity;
        this.findId = findId;
    }

    @Override
    public final void onClick(View view) {
        int marker = LoginActivity.initMarker;
        FeedbackMailer.createFeedbackMail(this.activity, this.findId.getUserKey()).send(null);
    }
}

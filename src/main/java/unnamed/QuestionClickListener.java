/*
 * A click listener that holds the login activity and starts a new CSCenterActivity from it on
 * every tap, whatever view was clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlanor.dorvalia.feature.cscenter.CSCenterActivity;
import com.norlanor.presenter.login.LoginActivity;

/**
 * The login screen's question link: opens the customer service center.
 */
public final class QuestionClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int type;

    public QuestionClickListener(LoginActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // No flags are set and the login activity is not finished, so Back returns to it.
        activity.startActivity(new Intent(activity, CSCenterActivity.class));
    }
}

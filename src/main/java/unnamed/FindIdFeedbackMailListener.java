package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.user.FindId;
import com.norlanor.presenter.login.LoginActivity;

/**
 * The type Find id click listener.
 */
public final class FindIdFeedbackMailListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final FindId findId;

    /**
     * Instantiates a new Find id click listener.
     *
     * @param activity the activity
     * @param findId   the find id
     */
    public FindIdFeedbackMailListener(LoginActivity activity, FindId findId) {
        this.activity = activity;
        this.findId = findId;
    }

    @Override
    public final void onClick(View v) {

        // The user key is read when the view is clicked, not when the listener is built.
        FeedbackMailer.INSTANCE.createFeedbackMail(activity, findId.getUserKey())
                .sendWithCallback(null);
    }
}

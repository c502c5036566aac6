/*
 * Finishes a login once the user's profile arrives: stores the chat-tab preference and the user
 * details, then opens MainActivity as a new task and closes the login screen with RESULT_OK. Any
 * exception is recorded to Crashlytics and the login screen stays open, though steps already done
 * are kept.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norlanor.dorvalia.data.entity.user.ProfileUserInfo;
import com.norlanor.presenter.login.LoginActivity;
import com.norlanor.presenter.main.MainActivity;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class LoginSuccessConsumer implements Consumer {

    public LoginSuccessConsumer(LoginActivity activity) {
        this.activity = activity;
    }

    public final LoginActivity activity;

    @Override
    public final void accept(Object obj) {
        LoginActivity activity = this.activity;
        ProfileUserInfo profileUserInfo = (ProfileUserInfo) obj;
        try {
            // A null gender becomes 0; a non-numeric string throws NumberFormatException before
            // anything is saved.
            int gender = profileUserInfo.getGender() == null ? 0 : Integer.parseInt(profileUserInfo.getGender());
            activity.preferenceManager.setChatBottom(Objects.equals(profileUserInfo.getTabType(), "chat_bottom"));
            FeatureFlagState featureFlagState = activity.featureFlagState;
            String nickname = profileUserInfo.getNickname();
            featureFlagState.saveUser(gender, profileUserInfo.getIdx(), nickname, profileUserInfo.getPaused());
            Intent intent = new Intent(activity, MainActivity.class);
            // Together these flags clear the existing task, so back does not return to login.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
